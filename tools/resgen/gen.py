#!/usr/bin/env python3
"""Generates src/main/res and src/main/AndroidManifest.xml from the R references in src/main/java.

Usage: python3 /work/devtools/resgen/gen.py [--repo /work/main]
Re-runnable: files it wrote last time (listed in generated.txt beside this script) are removed first;
files in res/ it did not write are left alone and never overwritten.
"""
import argparse
import os
import re
import shutil
import struct
import sys
import zlib

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)

from srcindex import Index, APP_PKG, CRISP_PKG  # noqa: E402
from refs import Refs, string_format_args, styleable_formats  # noqa: E402
from layouts import LayoutBuilder, Node  # noqa: E402
from views import simple  # noqa: E402
import values as V  # noqa: E402
import manifest as M  # noqa: E402

ANDROID_NS = 'xmlns:android="http://schemas.android.com/apk/res/android"'
FONT_DIR = '/usr/share/fonts/truetype/dejavu'
FONTS = {'bold': 'DejaVuSans-Bold.ttf', 'black': 'DejaVuSans-Bold.ttf', 'heavy': 'DejaVuSans-Bold.ttf',
         'light': 'DejaVuSans-ExtraLight.ttf', 'thin': 'DejaVuSans-ExtraLight.ttf', '': 'DejaVuSans.ttf'}
LOTTIE = '{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}\n'
ARRAY_SIZES = {'visit_filter_array': 5, 'dlg_media_type': 2}
HEADER = '<?xml version="1.0" encoding="utf-8"?>'


class Out:
    """Writes files under the repo, remembering them; never overwrites a file it did not write."""

    def __init__(self, repo):
        self.repo = repo
        self.list_path = os.path.join(HERE, 'generated.txt')
        self.previous = set()
        if os.path.exists(self.list_path):
            self.previous = set(l.strip() for l in open(self.list_path) if l.strip())
        self.written = []
        self.kept = []

    def clean(self):
        for rel in sorted(self.previous):
            p = os.path.join(self.repo, rel)
            if os.path.isfile(p):
                os.remove(p)
        res = os.path.join(self.repo, 'src/main/res')
        if os.path.isdir(res):
            for d in sorted(os.listdir(res)):
                dp = os.path.join(res, d)
                if os.path.isdir(dp) and not os.listdir(dp):
                    os.rmdir(dp)

    def path(self, rel):
        return os.path.join(self.repo, rel)

    def can_write(self, rel):
        p = self.path(rel)
        if os.path.exists(p) and rel not in self.previous and not getattr(self, 'force', False):
            self.kept.append(rel)
            return False
        return True

    def text(self, rel, content):
        if not self.can_write(rel):
            return
        p = self.path(rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, 'w', encoding='utf-8') as f:
            f.write(content)
        self.written.append(rel)

    def binary(self, rel, data):
        if not self.can_write(rel):
            return
        p = self.path(rel)
        os.makedirs(os.path.dirname(p), exist_ok=True)
        with open(p, 'wb') as f:
            f.write(data)
        self.written.append(rel)

    def save_list(self):
        with open(self.list_path, 'w') as f:
            f.write('\n'.join(sorted(set(self.written))) + '\n')


# ---------------------------------------------------------------------------------------- layouts
def layout_xml(lay, vk):
    lines = [HEADER]
    if lay.note:
        lines.append('<!-- %s -->' % lay.note.replace('--', '-'))
    _node_xml(lay.root, vk, lines, 0, True, None)
    return '\n'.join(lines) + '\n'


def _node_xml(node, vk, lines, depth, is_root, parent):
    ind = '    ' * depth
    attrs = []
    if is_root:
        attrs.append(ANDROID_NS)
    if node.include:
        attrs = ['layout="@layout/%s"' % node.include]
        if node.id:
            attrs.append('android:id="@+id/%s"' % node.id)
        lines.append('%s<include %s />' % (ind, ' '.join(attrs)))
        return
    tag = vk.tag(node.cls)
    if node.id:
        attrs.append('android:id="@+id/%s"' % node.id)
    kind = vk.kind(node.cls)
    if is_root:
        w, h = 'match_parent', 'match_parent'
        if kind not in ('group', 'scroll'):
            h = 'wrap_content'
    else:
        w, h = 'match_parent', 'wrap_content'
        sn = simple(node.cls)
        if sn in ('Guideline', 'Barrier', 'Flow', 'Group', 'Space'):
            w, h = 'wrap_content', 'wrap_content'
    attrs.append('android:layout_width="%s"' % w)
    attrs.append('android:layout_height="%s"' % h)
    if simple(node.cls) in ('LinearLayout', 'LinearLayoutCompat'):
        attrs.append('android:orientation="vertical"')
    if parent is not None and simple(parent.cls) == 'DrawerLayout' and simple(node.cls) == 'NavigationView':
        attrs.append('android:layout_gravity="start"')
    if node.tag:
        attrs.append('android:tag="%s"' % node.tag)
    for k, v in node.attrs.items():
        attrs.append('%s="%s"' % (k, v))
    sep = '\n' + ind + '    '
    head = '%s<%s%s%s' % (ind, tag, sep, sep.join(attrs)) if len(attrs) > 3 else '%s<%s %s' % (ind, tag, ' '.join(attrs))
    if node.children:
        lines.append(head + '>')
        for ch in node.children:
            _node_xml(ch, vk, lines, depth + 1, False, node)
        lines.append('%s</%s>' % (ind, tag))
    else:
        lines.append(head + ' />')


# ---------------------------------------------------------------------------------------- drawables
def png_bytes(rgb, size=24):
    r, g, b = rgb
    raw = b''.join(b'\x00' + bytes([r, g, b, 255]) * size for _ in range(size))

    def chunk(t, d):
        c = struct.pack('>I', len(d)) + t + d
        return c + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', size, size, 8, 6, 0, 0, 0)) +
            chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))


def _light(c, name):
    """Backgrounds stay light so that dark text on them reads well (primary/dark ones excepted)."""
    low = name.lower()
    if not low.startswith('bg_') or 'primary' in low or 'dark' in low:
        return c
    rgb = [int(c[i:i + 2], 16) for i in (3, 5, 7)]
    while (0.299 * rgb[0] + 0.587 * rgb[1] + 0.114 * rgb[2]) / 255.0 < 0.72:
        rgb = [int(x + (255 - x) * 0.25) for x in rgb]
    return '#FF%02X%02X%02X' % tuple(rgb)


def drawable_xml(name, colors):
    c = colors.color('dr_' + name if not re.search(r'(?i)white|black|red|green|blue|gray|grey|orange|purple|yellow|navy', name) else name)
    c = _light(c, name)
    low = name.lower()
    is_icon = low.startswith(('ic_', 'icn_', 'img_', 'icon'))
    if re.search(r'_selected$|_active$|_inactive$|_done$', low) and not is_icon:
        pass
    shape = 'oval' if is_icon else 'rectangle'
    corner = '' if is_icon else '\n    <corners android:radius="%s" />' % ('8dp' if 'round' in low or 'corner' in low or 'radius' in low else '2dp')
    stroke = ''
    if 'border' in low and not is_icon:
        stroke = '\n    <stroke android:width="1dp" android:color="%s" />' % colors.color('stroke_' + name)
    if low.startswith('bg_') and not is_icon and 'selected' in low:
        # a selector: checked/selected/pressed state in one colour, normal in another
        c2 = _light(colors.color('normal_' + name), name)
        return (HEADER + '\n<selector %s>\n'
                '    <item android:state_selected="true">\n        <shape android:shape="rectangle"><solid android:color="%s" /><corners android:radius="8dp" /></shape>\n    </item>\n'
                '    <item android:state_checked="true">\n        <shape android:shape="rectangle"><solid android:color="%s" /><corners android:radius="8dp" /></shape>\n    </item>\n'
                '    <item>\n        <shape android:shape="rectangle"><solid android:color="%s" /><corners android:radius="8dp" /></shape>\n    </item>\n'
                '</selector>\n') % (ANDROID_NS, c, c, c2)
    fill = c
    if low.startswith('bg_') and 'white' in low:
        fill = '#FFFFFFFF'
    return (HEADER + '\n<shape %s\n    android:shape="%s">\n    <solid android:color="%s" />%s%s\n'
            '    <size android:width="24dp" android:height="24dp" />\n</shape>\n') % (ANDROID_NS, shape, fill, corner, stroke)


def bitmap_drawables(idx):
    """Drawables read as bitmaps (BitmapFactory.decodeResource / BitmapDrawable casts)."""
    names = set()
    for sf in idx.files:
        for m in re.finditer(r'decodeResource\s*\([^;]*?R\.drawable\.(\w+)', sf.nostr):
            names.add(m.group(1))
        for m in re.finditer(r'R\.drawable\.(\w+)[^;\n]{0,40}\)\s*as\s+BitmapDrawable|\(\s*BitmapDrawable\s*\)[^;\n]{0,60}R\.drawable\.(\w+)', sf.nostr):
            names.add(m.group(1) or m.group(2))
    return names


# ---------------------------------------------------------------------------------------- crisp dynamic names
def crisp_dynamic(idx):
    """Names crisp looks up by getIdentifier: theme colours, theme styles, smileys, channel icons."""
    out = {'color': [], 'style': [], 'smiley': [], 'channel': []}
    for sf in idx.files:
        if not sf.rel.startswith('im/crisp/'):
            continue
        if sf.rel.endswith('ThemeUtils.java'):
            m = re.search(r'enum\s+ThemeColor\s*\{(.*?);', sf.code, re.S)
            if m:
                keys = re.findall(r'\b[A-Z_]+\s*\(\s*"(\w+)"\s*\)', m.group(1))
                shades = re.findall(r'"(_(?:regular|shade\d+))"', sf.code)
                for k in dict.fromkeys(keys):
                    for sh in shades:
                        out['color'].append('crisp_theme_' + k + sh)
                    cap = k[:1].upper() + k[1:]
                    for pre in re.findall(r'"(CrispTheme\.[\w.]+\.)"', sf.code):
                        out['style'].append(pre + cap)
        if sf.rel.endswith('Smiley.java'):
            m = re.search(r'enum\s+Smiley\s*\{(.*?);', sf.code, re.S)
            if m:
                out['smiley'] = ['crisp_smiley_' + k for k in re.findall(r'\b[A-Z_]+\s*\(\s*"(\w+)"\s*\)', m.group(1))]
        if sf.rel.endswith('Channels.java'):
            m = re.search(r'enum\s+ChannelType\s*\{(.*?);', sf.code, re.S)
            if m:
                out['channel'] = ['crisp_channel_' + k for k in re.findall(r'\b[A-Z_]+\s*\(\s*"(\w+)"\s*\)', m.group(1))
                                  if k != 'status']
    for k in out:
        out[k] = sorted(set(out[k]))
    return out


# ---------------------------------------------------------------------------------------- menus
def menu_items(idx, refs, menu):
    ids = []
    for sf, pos in refs.where.get(('menu', menu), []):
        s = sf.nostr
        for m in re.finditer(r'findItem\s*\(\s*R\.id\.(\w+)', s):
            ids.append(m.group(1))
        seg = s[pos:pos + 400]
        for hm in re.finditer(r'(?:\bnew\s+)?\b([A-Z]\w+)\s*\(', seg):
            fq = idx.resolve_in(sf, hm.group(1))
            if fq in idx.by_fqn and idx.by_fqn[fq][0] is not sf:
                hs = idx.by_fqn[fq][0].nostr
                if re.search(r'getItemId|itemId', hs):
                    ids += re.findall(r'R\.id\.(\w+)', hs)
        # item ids compared in this file's own click handler
        for m in re.finditer(r'(?:itemId|getItemId\s*\(\s*\))\s*(?:==|!=)\s*R\.id\.(\w+)|R\.id\.(\w+)\s*->', s):
            n = m.group(1) or m.group(2)
            if n and n.startswith(('item', 'menu', 'action')):
                ids.append(n)
    return list(dict.fromkeys(ids))


# ---------------------------------------------------------------------------------------- main
def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--repo', default='/work/main')
    ap.add_argument('--force', action='store_true', help='overwrite files in res/ even if this script did not write them')
    args = ap.parse_args()
    repo = args.repo
    src = os.path.join(repo, 'src/main/java')
    idx = Index(src)
    refs = Refs(idx)
    # library-qualified names from packages whose AARs bring no such resource (amplify): also in the app res,
    # so that --extra-packages <pkg> can give those R classes the same values
    for pkg, entries in refs.other.items():
        if pkg.startswith(('androidx.', 'com.google.android.material')):
            continue
        for t, n, rel in entries:
            refs.app.setdefault(t, {}).setdefault(n, set()).add(rel)
    out = Out(repo)
    out.force = args.force
    out.clean()
    R = 'src/main/res/'
    report = []

    # ---- layouts
    lb = LayoutBuilder(idx, refs)
    lb.build_binding_layouts()
    plain = [n for n in refs.all('layout') if n not in lb.binding_layouts]
    for inc_parent in list(lb.layouts.values()):
        pass
    lb.build_plain_layouts(plain, set(refs.crisp.get('layout', {})))
    # includes that name layouts nobody else references
    for lay in list(lb.layouts.values()):
        for n in _walk(lay.root):
            if n.include and ('', n.include) not in lb.layouts:
                lb.layouts[('', n.include)] = lb.plain_layout(n.include)
    declared_ids = set()
    for (qual, name), lay in sorted(lb.layouts.items()):
        out.text(R + 'layout%s/%s.xml' % (qual, name), layout_xml(lay, lb.vk))
        for n in _walk(lay.root):
            if n.id:
                declared_ids.add(n.id)

    # ---- menus
    menus = {}
    for name in refs.all('menu'):
        items = menu_items(idx, refs, name)
        menus[name] = items
        lines = [HEADER, '<menu %s>' % ANDROID_NS]
        for i in items:
            lines.append('    <item android:id="@+id/%s" android:title="@string/%s" />' % (i, _menu_title(i)))
        lines.append('</menu>')
        out.text(R + 'menu/%s.xml' % name, '\n'.join(lines) + '\n')
        declared_ids |= set(items)
        if not items:
            lb.problem('menu/' + name, 'no item ids found in the code that inflates it')
    menu_titles = {_menu_title(i): V.text_for(re.sub(r'^(item|menu|action)_', '', _snake(i))) for items in menus.values() for i in items}

    # ---- ids
    all_ids = sorted(set(refs.all('id')) - declared_ids)
    _values(out, R + 'values/ids.xml', ['<item type="id" name="%s" />' % i for i in all_ids])

    # ---- strings
    fmt = string_format_args(idx, refs)
    app_strings = sorted(set(refs.app.get('string', {})) | set(menu_titles) | {'app_name'})
    crisp_strings = sorted(set(refs.crisp.get('string', {})) - set(app_strings))

    def string_items(names):
        items = []
        for n in names:
            t = menu_titles.get(n) or V.text_for(n)
            t = V.xml_text(t)
            if n in fmt:
                t += ' ' + ' '.join('%%%d$%s' % (i + 1, k) for i, k in enumerate(fmt[n]))
            items.append('<string name="%s">%s</string>' % (n, t))
        return items
    _values(out, R + 'values/strings.xml', string_items(app_strings))
    _values(out, R + 'values/crisp_strings.xml', string_items(crisp_strings))

    # ---- arrays
    arr = []
    for n in refs.all('array'):
        k = ARRAY_SIZES.get(n, 3)
        base = V.text_for(re.sub(r'^(dlg|arr|array)_|_(array|arr|list)$', '', n))
        arr.append('<string-array name="%s">%s</string-array>' % (
            n, ''.join('<item>%s %d</item>' % (V.xml_text(base), i + 1) for i in range(k))))
    _values(out, R + 'values/arrays.xml', arr)

    # ---- colours
    colors = V.Colors()
    dyn = crisp_dynamic(idx)
    app_colors = sorted(set(refs.app.get('color', {})) | {'colorPrimary', 'colorPrimaryDark', 'colorAccent'})
    crisp_colors = sorted((set(refs.crisp.get('color', {})) | set(dyn['color'])) - set(app_colors))
    _values(out, R + 'values/colors.xml', ['<color name="%s">%s</color>' % (n, colors.color(n)) for n in app_colors])
    _values(out, R + 'values/crisp_colors.xml', ['<color name="%s">%s</color>' % (n, colors.color(n)) for n in crisp_colors])

    # ---- dimens, integers
    _values(out, R + 'values/dimens.xml', ['<dimen name="%s">%s</dimen>' % (n, V.dimen_for(n)) for n in refs.all('dimen')])
    _values(out, R + 'values/integers.xml', ['<integer name="%s">%d</integer>' % (n, V.integer_for(n)) for n in refs.all('integer')])

    # ---- attrs and styleables
    sty_fmt = styleable_formats(refs)
    attr_items = []
    styleables = {}
    for n in refs.all('styleable'):
        if '_' in n:
            g, a = n.split('_', 1)
            styleables.setdefault(g, []).append(a)
        else:
            styleables.setdefault(n, [])
    declared_attr = set()
    for g in sorted(styleables):
        inner = ''
        for a in sorted(set(styleables[g])):
            f = sty_fmt.get(g + '_' + a, 'string')
            inner += '<attr name="%s" format="%s" />' % (a, f) if a not in declared_attr else '<attr name="%s" />' % a
            declared_attr.add(a)
        attr_items.append('<declare-styleable name="%s">%s</declare-styleable>' % (g, inner))
    theme_attrs = []
    for n in refs.all('attr'):
        if n in declared_attr:
            continue
        f = 'color|reference' if re.search(r'(?i)color|gray|grey|white|navy|brown|green|blue|silver|red|black', n) else 'reference'
        attr_items.append('<attr name="%s" format="%s" />' % (n, f))
        if f.startswith('color'):
            theme_attrs.append(n)
    _values(out, R + 'values/attrs.xml', attr_items)

    # ---- styles
    out.text(R + 'values/styles.xml', styles_xml(refs.all('style'), theme_attrs, colors, dyn['style']))

    # ---- drawables
    bitmaps = bitmap_drawables(idx) | set(dyn['smiley'])
    dnames = sorted(set(refs.all('drawable')) | set(dyn['smiley']) | set(dyn['channel']) | {'ic_launcher'})
    for n in dnames:
        if n in bitmaps:
            c = colors.color('bmp_' + n)
            rgb = tuple(int(c[i:i + 2], 16) for i in (3, 5, 7))
            out.binary(R + 'drawable-nodpi/%s.png' % n, png_bytes(rgb))
        else:
            out.text(R + 'drawable/%s.xml' % n, drawable_xml(n, colors))

    # ---- fonts
    for n in refs.all('font'):
        low = n.lower()
        fam = next((v for k, v in FONTS.items() if k and k in low.replace('extra_bold', 'bold')), FONTS[''])
        srcf = os.path.join(FONT_DIR, fam)
        if os.path.exists(srcf):
            with open(srcf, 'rb') as f:
                out.binary(R + 'font/%s.ttf' % low, f.read())
        else:
            report.append('font source %s missing: apt-get install -y fonts-dejavu-core' % srcf)

    # ---- raw, anim, xml
    for n in refs.all('raw'):
        out.text(R + 'raw/%s.json' % n, LOTTIE)
    for n in refs.all('anim'):
        out.text(R + 'anim/%s.xml' % n, anim_xml(n))
    for n in ('fade_in', 'fade_out'):
        if n not in refs.all('anim'):
            out.text(R + 'anim/%s.xml' % n, anim_xml(n))
    if any('FileProvider' in sf.nostr for sf in idx.files):
        out.text(R + 'xml/file_paths.xml', HEADER + '\n<paths>\n'
                 '    <files-path name="files" path="." />\n    <cache-path name="cache" path="." />\n'
                 '    <external-path name="external" path="." />\n    <external-files-path name="external_files" path="." />\n'
                 '    <external-cache-path name="external_cache" path="." />\n</paths>\n')

    # ---- manifest
    mpath = 'src/main/AndroidManifest.xml'
    if out.can_write(mpath):
        comps, nested, launcher = M.write_manifest(idx, out.path(mpath))
        out.written.append(mpath)
    else:
        comps, nested, launcher = M.find_components(idx) + (None,)
    out.save_list()

    # ---- lists
    with open(os.path.join(HERE, 'crisp_R.txt'), 'w') as f:
        f.write('# im.crisp.client.R references (type name files); generated into the app res as well\n')
        for t in sorted(refs.crisp):
            for n in sorted(refs.crisp[t]):
                f.write('%s %s %s\n' % (t, n, ' '.join(sorted(refs.crisp[t][n]))))
        f.write('# looked up by name (getIdentifier)\n')
        for k, v in dyn.items():
            for n in v:
                f.write('%s %s (getIdentifier)\n' % ({'smiley': 'drawable', 'channel': 'drawable'}.get(k, k), n))
    with open(os.path.join(HERE, 'other_R.txt'), 'w') as f:
        f.write('# R references qualified with a library package; all but androidx/material ones are also generated into the app res\n')
        for pkg in sorted(refs.other):
            for t, n, rel in sorted(refs.other[pkg]):
                f.write('%s %s %s %s\n' % (pkg, t, n, rel))
    with open(os.path.join(HERE, 'report.txt'), 'w') as f:
        for l, t in lb.problems:
            f.write('%s: %s\n' % (l, t))
        for r in report:
            f.write(r + '\n')
        for k in out.kept:
            f.write('kept hand-written file: %s\n' % k)
    counts = {}
    for rel in out.written:
        d = rel.split('/')[3] if rel.startswith('src/main/res/') else 'manifest'
        counts[d] = counts.get(d, 0) + 1
    print('written:', ', '.join('%s %d' % kv for kv in sorted(counts.items())))
    print('layouts: %d binding, %d other; ids %d (%d in ids.xml); strings %d+%d crisp; colours %d+%d crisp; drawables %d' % (
        len(lb.binding_layouts), len(lb.layouts) - len(lb.binding_layouts), len(set(refs.all('id')) | declared_ids),
        len(all_ids), len(app_strings), len(crisp_strings), len(app_colors), len(crisp_colors), len(dnames)))
    print('manifest: %d activities, %d services, %d receivers, %d providers; launcher %s' % (
        len(comps['activity']), len(comps['service']), len(comps['receiver']), len(comps['provider']), launcher))
    print('problems: %d (see %s)' % (len(lb.problems), os.path.join(HERE, 'report.txt')))


def _walk(node):
    yield node
    for c in node.children:
        yield from _walk(c)


def _menu_title(i):
    return 'menu_item_' + re.sub(r'^(item|menu|action)_', '', _snake(i))


def _snake(n):
    return re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', n).lower()


def _values(out, rel, items):
    out.text(rel, HEADER + '\n<resources>\n' + ''.join('    %s\n' % i for i in items) + '</resources>\n')


def anim_xml(n):
    if 'shake' in n:
        return (HEADER + '\n<translate %s\n    android:duration="300"\n    android:fromXDelta="0"\n    android:toXDelta="12"\n'
                '    android:interpolator="@android:anim/cycle_interpolator" />\n') % ANDROID_NS
    if 'out' in n:
        return HEADER + '\n<alpha %s\n    android:duration="200"\n    android:fromAlpha="1.0"\n    android:toAlpha="0.0" />\n' % ANDROID_NS
    return HEADER + '\n<alpha %s\n    android:duration="200"\n    android:fromAlpha="0.0"\n    android:toAlpha="1.0" />\n' % ANDROID_NS


def styles_xml(names, theme_attrs, colors, crisp_styles):
    items = []
    items.append('<style name="AppTheme" parent="Theme.MaterialComponents.Light.NoActionBar">'
                 '<item name="colorPrimary">@color/colorPrimary</item>'
                 '<item name="colorPrimaryDark">@color/colorPrimaryDark</item>'
                 '<item name="colorAccent">@color/colorAccent</item>' +
                 ''.join('<item name="%s">%s</item>' % (a, colors.color('attr_' + a)) for a in theme_attrs) +
                 '</style>')
    for n in sorted(set(names) - {'AppTheme'}):
        items.append(_style(n))
    for n in crisp_styles:
        items.append(_style(n))
    return HEADER + '\n<resources>\n' + ''.join('    %s\n' % i for i in items) + '</resources>\n'


def _style(n):
    low = n.lower()
    if 'animation' in low:
        return ('<style name="%s"><item name="android:windowEnterAnimation">@anim/fade_in</item>'
                '<item name="android:windowExitAnimation">@anim/fade_out</item></style>') % n
    if 'bottomsheet' in low:
        extra = ''
        return '<style name="%s" parent="Theme.Design.Light.BottomSheetDialog">%s</style>' % (n, extra)
    if 'dialog' in low:
        return '<style name="%s" parent="Theme.MaterialComponents.Light.Dialog" />' % n
    if 'textappearance' in low or low.startswith('text'):
        return '<style name="%s" parent="TextAppearance.AppCompat" />' % n
    if 'noactionbar' in low or 'theme' in low:
        return '<style name="%s" parent="Theme.MaterialComponents.Light.NoActionBar" />' % n
    return '<style name="%s" />' % n


if __name__ == '__main__':
    main()
