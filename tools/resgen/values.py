"""Value resources derived from names: text, colours, dimensions, drawables."""
import colorsys
import hashlib
import re

PREFIXES = ['dialog_title_', 'dialog_msg_', 'dialog_message_', 'msg_', 'lbl_', 'btn_', 'hint_', 'title_', 'txt_',
            'text_', 'str_', 'nav_', 'menu_', 'tv_', 'label_', 'toast_']


def words(name):
    name = re.sub(r'([a-z0-9])([A-Z])', r'\1_\2', name)
    return [w for w in re.split(r'[_\W]+', name) if w]


def text_for(name, strip_prefix=True):
    n = name
    if n.startswith('crisp_'):
        n = n[len('crisp_'):]
    if strip_prefix:
        for p in PREFIXES:
            if n.startswith(p) and len(n) > len(p):
                n = n[len(p):]
                break
    ws = [w.lower() for w in words(n)]
    if not ws:
        ws = [name]
    t = ' '.join(ws)
    return t[0].upper() + t[1:]


def xml_text(t):
    t = t.replace('&', '&amp;').replace('<', '&lt;').replace('>', '&gt;')
    t = t.replace("'", "\\'").replace('"', '\\"')
    if t.startswith('@') or t.startswith('?'):
        t = '\\' + t
    return t


BASE = {
    'black': (0x21, 0x21, 0x21), 'white': (0xff, 0xff, 0xff), 'red': (0xe5, 0x39, 0x35), 'green': (0x43, 0xa0, 0x47),
    'blue': (0x1e, 0x88, 0xe5), 'navy': (0x1a, 0x23, 0x7e), 'gray': (0x9e, 0x9e, 0x9e), 'grey': (0x9e, 0x9e, 0x9e),
    'orange': (0xfb, 0x8c, 0x00), 'yellow': (0xfd, 0xd8, 0x35), 'purple': (0x8e, 0x24, 0xaa), 'pink': (0xd8, 0x1b, 0x60),
    'magento': (0xc2, 0x18, 0x5b), 'magenta': (0xc2, 0x18, 0x5b), 'brown': (0x6d, 0x4c, 0x41), 'amber': (0xff, 0xb3, 0x00),
    'cyan': (0x00, 0xac, 0xc1), 'teal': (0x00, 0x89, 0x7b), 'indigo': (0x39, 0x49, 0xab), 'lightblue': (0x03, 0x9b, 0xe5),
    'lightgreen': (0x7c, 0xb3, 0x42), 'bluegrey': (0x54, 0x6e, 0x7a), 'deeporange': (0xf4, 0x51, 0x1e),
    'deeppurple': (0x5e, 0x35, 0xb1), 'silver': (0xbd, 0xbd, 0xbd), 'gold': (0xff, 0xc1, 0x07),
}
SPECIAL = {
    'colorPrimary': '#FF1565C0', 'colorPrimaryDark': '#FF0D47A1', 'colorAccent': '#FFFF6F00',
    'colorBlack': '#FF212121', 'colorWhite': '#FFFFFFFF', 'white': '#FFFFFFFF', 'black': '#FF000000',
    'transparent': '#00000000', 'colorTransparent': '#00000000',
}


def _mix(c, t, f):
    return tuple(int(round(a + (b - a) * f)) for a, b in zip(c, t))


def _lum(c):
    return (0.299 * c[0] + 0.587 * c[1] + 0.114 * c[2]) / 255.0


def _hash_color(name):
    h = int(hashlib.md5(name.encode()).hexdigest()[:6], 16)
    hue = (h % 360) / 360.0
    sat = 0.55 + ((h >> 9) % 30) / 100.0
    val = 0.55 + ((h >> 15) % 30) / 100.0
    r, g, b = colorsys.hsv_to_rgb(hue, sat, val)
    return (int(r * 255), int(g * 255), int(b * 255))


class Colors:
    def __init__(self):
        self.used = set()

    def color(self, name):
        if name in SPECIAL:
            v = SPECIAL[name]
            self.used.add(v)
            return v
        low = name.lower()
        toks = words(name)
        toks_l = [t.lower() for t in toks]
        base = None
        toks2 = [t.lower() for t in re.findall(r'[A-Z]?[a-z]+|[A-Z]+(?![a-z])|\d+', name)]
        for i, t in enumerate(toks2):
            pair = t + (toks2[i + 1] if i + 1 < len(toks2) else '')
            if pair in BASE:
                base = BASE[pair]
                break
            if t in BASE:
                base = BASE[t]
                break
        dark = 'dark' in low
        light = 'light' in low or 'opacity' in low or 'background' in low or low.startswith('bg')
        c = base or _hash_color(name)
        m = re.search(r'(?i)(?:black|white|red|green|blue|gr[ae]y|orange|yellow|purple|pink|navy|brown)([0-9A-F]{2,4})(?:_|$|\d)', name)
        if m and base:
            lv = int(m.group(1)[:2], 16)
            if base in (BASE['gray'], BASE['grey']):
                c = (lv, lv, lv)
            elif base not in (BASE['black'], BASE['white']):
                c = _mix(base, (255, 255, 255), (lv / 255.0) * 0.75) if lv > 0x80 else _mix(base, (0, 0, 0), (0x80 - lv) / 255.0)
        if dark:
            c = _mix(c, (0, 0, 0), 0.35)
        if light and not dark:
            c = _mix(c, (255, 255, 255), 0.6)
        textish = ('text' in low or 'foreground' in low or 'hint' in low) and 'background' not in low
        if textish and _lum(c) > 0.55:
            c = _mix(c, (0, 0, 0), 0.5)
        v = '#FF%02X%02X%02X' % c
        k = 1
        while v in self.used:
            c = tuple(min(255, max(0, x + (7 * k if i == k % 3 else 0) * (-1 if x > 200 else 1))) for i, x in enumerate(c))
            v = '#FF%02X%02X%02X' % c
            k += 1
        self.used.add(v)
        return v


def dimen_for(name):
    m = re.search(r'(\d+)\s*_?(dp|sp|px)\b', name) or re.search(r'(dp|sp|px)_?(\d+)', name)
    if m:
        g = m.groups()
        num, unit = (g[0], g[1]) if g[0].isdigit() else (g[1], g[0])
        return '%s%s' % (num, unit)
    if 'text' in name or 'font' in name:
        return '14sp'
    return '8dp'


def integer_for(name):
    if 'address' in name:
        return 200
    if 'length' in name or name.startswith('max'):
        return 100
    m = re.search(r'(\d+)', name)
    return int(m.group(1)) if m else 1
