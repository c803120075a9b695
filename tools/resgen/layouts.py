"""Builds layout trees: data-binding layouts from the binding classes, other layouts from findViewById use."""
import re

import bindings as B
from views import ViewKinds, simple

ANDROID_VIEW = 'android.view.View'


class Node:
    def __init__(self, cls, id=None, tag=None, include=None):
        self.cls = cls            # fqn (or None for include)
        self.id = id
        self.tag = tag
        self.include = include
        self.children = []
        self.attrs = {}


class Layout:
    def __init__(self, name, root, note=''):
        self.name = name
        self.root = root
        self.note = note
        self.qualifier = ''       # e.g. '-land'


class LayoutBuilder:
    def __init__(self, idx, refs):
        self.idx = idx
        self.refs = refs
        self.vk = ViewKinds(idx)
        self.problems = []        # (layout, text)
        self.layouts = {}         # (qualifier, name) -> Layout
        self.binding_layouts = set()
        self.stub_inflated = {}   # layout -> (stub id, inflated id)
        self.concrete = {}
        for fq, (sf, c) in idx.by_fqn.items():
            if fq.startswith(B.BINDING_PKG + '.') and c['kind'] == 'class' and not c['abstract'] and \
                    re.search(r'\b(?:mapBindings|q)\s*\(\s*[\w.]+\s*,\s*[\w.]+\s*,\s*\d+\s*,', sf.code):
                self.concrete[fq] = list(B.supers_chain(idx, fq))

    def problem(self, layout, text):
        self.problems.append((layout, text))

    # ------------------------------------------------------------------ binding layouts
    def build_binding_layouts(self):
        entries = B.parse_mapper(self.idx)
        self.entries = entries
        mapped = set()
        for e in entries:
            for tag, cls in e['variants']:
                mapped.add(B.BINDING_PKG + '.' + cls)
        self.mapped = mapped
        # binding type -> layout, for includes of proposed layouts
        self.type_layout = {}
        for e in entries:
            for tag, cls in e['variants']:
                fq = B.BINDING_PKG + '.' + cls
                for t in self.concrete.get(fq, [fq]):
                    self.type_layout.setdefault(t, set()).add(e['layout'])
        for e in entries:
            name = e['layout']
            self.binding_layouts.add(name)
            if not e['variants']:
                self.problem(name, 'mapper has no case for its index; root tag layout/%s_0 assumed' % name)
                e['variants'] = [('layout/%s_0' % name, None)]
            for tag, cls in e['variants']:
                m = re.match(r'layout(-[\w-]+)?/(\w+)_0$', tag)
                qual = m.group(1) or '' if m else ''
                if not m or m.group(2) != name:
                    self.problem(name, 'mapper checks tag "%s" (not layout/%s_0); used as given' % (tag, name))
                lay = self.binding_layout(name, tag, cls)
                lay.qualifier = qual
                self.layouts[(qual, name)] = lay

    def binding_layout(self, name, tag, cls):
        info = None
        note = ''
        if cls:
            sf, c = B._class_file(self.idx, cls)
            if sf is not None:
                info = self._info_chain(B.BINDING_PKG + '.' + cls if (B.BINDING_PKG + '.' + cls) in self.idx.by_fqn else
                                        sf.package + '.' + c['name'])
                note = cls
        if info is None:
            sub, bases = self._resolve_missing(name, cls)
            if sub:
                info = self._info_chain(sub)
                note = '%s (mapper names missing %s)' % (simple(sub), cls)
                self.problem(name, 'binding class %s missing; layout built from %s, which extends %s' % (
                    cls, simple(sub), simple(self.concrete[sub][1]) if len(self.concrete[sub]) > 1 else '?'))
            elif bases:
                info = self._proposed_info(bases[0])
                note = 'proposed from %s' % simple(bases[0])
                self.problem(name, 'binding class %s missing; views proposed from %s constructor order (binding_1..%d)' % (
                    cls, simple(bases[0]), info['count'] - 1))
            else:
                info = {'count': 1, 'includes': [], 'ids': {}, 'casts': {}, 'names': {}}
                note = 'root only'
                self.problem(name, 'binding class %s missing and no code names its binding type: root only' % cls)
        return self._tree_from_info(name, tag, info, note)

    def _info_chain(self, fq):
        info = None
        for t in B.supers_chain(self.idx, fq):
            sf, c = self.idx.by_fqn[t]
            i = B.parse_binding_file(self.idx, sf)
            i['names'] = self._index_names(sf, t)
            if info is None:
                info = i
            else:
                for k, v in i['casts'].items():
                    info['casts'].setdefault(k, v)
                for k, v in i['names'].items():
                    info['names'].setdefault(k, v)
                if info['count'] is None and i['count'] is not None:
                    info.update({'count': i['count'], 'includes': i['includes'], 'ids': i['ids']})
            if info['count'] is not None:
                break
        return info

    def _index_names(self, sf, fq):
        """index -> field/parameter name the binding gives that slot."""
        names = {}
        code = sf.code
        for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*\(\s*[\w.]+\s*\)\s*\w+\s*\[\s*(\d+)\s*\]', code):
            names.setdefault(int(m.group(2)), m.group(1))
        for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*\w+\s*\[\s*(\d+)\s*\]\s+as\??\s+[\w.]+', code):
            names.setdefault(int(m.group(2)), m.group(1))
        # positional super(...) args -> base constructor parameter names
        chain = list(B.supers_chain(self.idx, fq))
        if len(chain) > 1:
            params = B.base_ctor_params(self.idx, chain[1])
            m = re.search(r'\bsuper\s*\(' if not sf.is_kt else r'\)\s*:\s*' + re.escape(simple(chain[1])) + r'\s*\(', code)
            if m:
                args = _args(code, m.end() - 1)[3:]
                for (pname, ptype), a in zip(params, args):
                    mm = re.search(r'\[\s*(\d+)\s*\]', a)
                    if mm:
                        names.setdefault(int(mm.group(1)), pname)
        return names

    def _resolve_missing(self, name, cls):
        bases = []
        for t, rel in B.binding_types_used_for(self.idx, name):
            sf, c = self.idx.by_fqn[t]
            if c['abstract'] and t not in bases:
                bases.append(t)
        if cls:
            b2 = B.BINDING_PKG + '.' + re.sub(r'(Impl)?\d*$', '', cls)
            if b2 in self.idx.by_fqn and self.idx.by_fqn[b2][1]['abstract'] and b2 not in bases:
                bases.append(b2)
        for b in bases:
            subs = [k for k, ch in self.concrete.items() if b in ch[1:] and k not in self.mapped]
            if len(subs) == 1:
                return subs[0], bases
        return None, bases

    def _proposed_info(self, base):
        params = B.base_ctor_params(self.idx, base)
        info = {'includes': [], 'ids': {}, 'casts': {}, 'names': {}}
        n = 1
        for pname, ptype in params:
            if B.is_binding_name(ptype):
                lays = self.type_layout.get(ptype, set())
                if len(lays) == 1:
                    info['includes'].append((0, next(iter(lays)), n))
                else:
                    continue
            else:
                info['casts'][n] = [ptype]
            info['names'][n] = pname
            n += 1
        info['count'] = n
        return info

    def _tree_from_info(self, name, tag, info, note):
        casts = {}
        for n, ts in info['casts'].items():
            views = [t for t in ts if not B.is_binding_name(t) and re.match(r'[A-Z]', simple(t))]
            specific = [t for t in views if simple(t) != 'View']
            pick = specific or views
            if not pick:
                continue
            if len(set(specific)) > 1:
                # prefer the most derived (one that extends the others), else the first
                self.problem(name, 'index %d cast to several types %s; used %s' % (
                    n, sorted(set(map(simple, specific))), simple(specific[0])))
            casts[n] = _fq_view(pick[0])
        inc_idx = {num: (parent, lay) for parent, lay, num in info['includes']}
        parents = {parent for parent, lay, num in info['includes']}
        ids = info['ids']
        count = info['count'] or (max(list(casts) + list(ids) + list(inc_idx) + [0]) + 1)
        root_cls = casts.get(0)
        if root_cls is None:
            root_cls = 'android.widget.LinearLayout'
            if info['casts'] or ids or inc_idx:
                self.problem(name, 'root type not cast by the binding; LinearLayout used')
        root = Node(root_cls, tag=tag)
        nodes = {0: root}
        for n in range(1, count):
            if n in inc_idx:
                continue
            if n in ids:
                idname = ids[n][0]
                node = Node(casts.get(n, ANDROID_VIEW), id=idname)
                if n not in casts:
                    self.problem(name, 'index %d (id %s) has no cast; plain View used' % (n, idname))
                if n in parents:
                    node.tag = 'binding_%d' % n
                    self.problem(name, 'index %d has id %s and also parents includes; tagged binding_%d too' % (n, idname, n))
                nodes[n] = node
            elif n in casts:
                nodes[n] = Node(casts[n], tag='binding_%d' % n)
            elif n in parents:
                nodes[n] = Node('android.widget.LinearLayout', tag='binding_%d' % n)
                self.problem(name, 'index %d parents includes but has no cast; LinearLayout used' % n)
        # container for plain children
        rk = self.vk.kind(root.cls)
        container = root
        if rk == 'scroll':
            container = Node('android.widget.LinearLayout')
            root.children.append(container)
        elif rk != 'group' and len(nodes) + len(inc_idx) > 1:
            self.problem(name, 'root %s is not a ViewGroup but %d views must go inside it' % (
                simple(root.cls), len(nodes) + len(inc_idx) - 1))
        for n in sorted(nodes):
            if n == 0:
                continue
            container.children.append(nodes[n])
        for num in sorted(inc_idx):
            parent, lay = inc_idx[num]
            inc = Node(None, include=lay)
            # no android:id: the binding fields' names are not id names here, and no code looks an include up by id
            pnode = nodes.get(parent)
            if pnode is None:
                self.problem(name, 'include %s: parent index %d has no view; put under root' % (lay, parent))
                pnode = root
            pk = self.vk.kind(pnode.cls)
            if pk == 'scroll':
                pnode.children.insert(0 if pnode is root else len(pnode.children), inc)
                if len(pnode.children) > 1:
                    self.problem(name, 'include %s must be a direct child of %s at index %d, which is a %s: it now has %d children' % (
                        lay, simple(pnode.cls), parent, simple(pnode.cls), len(pnode.children)))
            else:
                if pk not in ('group',):
                    self.problem(name, 'include %s: parent index %d is %s, not a ViewGroup' % (lay, parent, simple(pnode.cls)))
                pnode.children.append(inc)
        for n, node in nodes.items():
            if n and node.children and self.vk.kind(node.cls) != 'group' and self.vk.kind(node.cls) != 'scroll':
                pass
        return Layout(name, root, note)

    # ------------------------------------------------------------------ other layouts
    def build_plain_layouts(self, names, crisp_names):
        for name in names:
            if ('', name) in self.layouts:
                continue
            lay = self.plain_layout(name)
            self.layouts[('', name)] = lay

    def plain_layout(self, name):
        idx = self.idx
        ids = {}          # id -> type fqn or None
        root_cls = None
        stub_content = False
        users = []
        for sf in idx.files:
            for m in re.finditer(r'R\.layout\.' + name + r'\b', sf.nostr):
                users.append((sf, m.start()))
        files_done = set()
        for sf, pos in users:
            s = sf.nostr
            # root type from a cast of the inflate result
            seg_before = s[max(0, pos - 200):pos]
            mm = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*[\w.]*\s*(?:inflate|from\([^()]*\)\s*\.\s*inflate)\s*\(\s*$', seg_before)
            after = s[pos:pos + 200]
            ma = re.match(r'R\.layout\.\w+[^;\n]*?\)\s*as\??\s*([A-Z][\w.]*)', after)
            if mm:
                root_cls = idx.resolve_in(sf, mm.group(1))
            elif ma and 'inflate' in seg_before[-120:]:
                root_cls = idx.resolve_in(sf, ma.group(1))
            if re.search(r'setLayoutResource\s*\(\s*$', seg_before):
                stub_content = True
            var, into_this = _inflate_target(s, pos)
            if var or into_this:
                is_content = into_this or bool(re.match(r'R\.layout\.\w+\s*,\s*container\b', s[pos:pos + 80]))
                end = None
                if not into_this:
                    nm = re.search(r'\n\s*(?:(?:override|private|public|protected|internal|final|static|open)\s+)*fun\s|'
                                   r'\n\s*(?:public|private|protected)\s[^;=\n]*\([^;]*\)\s*(?:throws[^{]*)?\{', s[pos:])
                    end = pos + nm.start() if nm else None
                self._ids_from(sf, s, ids, start=pos if not into_this else 0, end=end,
                               receivers=([var] if var else []) + (['', 'this', 'rootView'] if into_this else []),
                               containers=is_content)
                if var:
                    # one level into methods of this file that get the view as an argument
                    for cm in re.finditer(r'\b(\w+)\s*\(\s*' + var + r'\s*[,)]', s[pos:end]):
                        dm = re.search(r'\b(?:void|fun)\s+' + cm.group(1) + r'\s*\(\s*(?:final\s+)?(?:@\w+\s+)?'
                                       r'(?:View\s+(\w+)|(\w+)\s*:\s*View\b)', s)
                        if dm:
                            nm2 = re.search(r'\n\s*(?:(?:override|private|public|protected|internal|final|static|open)\s+)*fun\s|'
                                            r'\n\s*(?:public|private|protected)\s[^;=\n]*\([^;]*\)\s*(?:throws[^{]*)?\{', s[dm.end():])
                            self._ids_from(sf, s, ids, start=dm.end(), end=dm.end() + nm2.start() if nm2 else None,
                                           receivers=[dm.group(1) or dm.group(2)], containers=False)
            else:
                nxt = re.search(r'R\.layout\.(?!' + name + r'\b)|\bbreak\s*;|\bcase\s', s[pos + 10:])
                end = pos + 10 + (nxt.start() if nxt else 1500)
                end = min(end, pos + 1500)
                self._ids_from(sf, s, ids, pos, end)
            # holder classes constructed right after the inflate
            seg = s[pos:min(len(s), pos + 600)]
            cut = re.search(r'inflate\s*\(\s*R\.layout\.(?!' + name + r'\b)|\bbreak\s*;|\bcase\s', seg[10:])
            if cut:
                seg = seg[:10 + cut.start()]
            for hm in re.finditer(r'(?:\bnew\s+)?\b([A-Z]\w+)\s*\(', seg):
                fq = idx.resolve_in(sf, hm.group(1))
                if var and not re.match(r'[^;]*?\b' + var + r'\b', seg[hm.end():hm.end() + 80]):
                    continue
                if fq in idx.by_fqn:
                    hsf, hc = idx.by_fqn[fq]
                    if hsf is sf:
                        continue
                    exclude = set()
                    if stub_content:
                        for sup in list(B.supers_chain(idx, fq))[1:]:
                            exclude |= set(self._ids_from(idx.by_fqn[sup][0], idx.by_fqn[sup][0].nostr, {}))
                        stubs = re.findall(r'\bR\.id\.(\w+)_placeholder\b', s[max(0, pos - 1500):pos])
                        mstub = re.match(r'(\w+)', stubs[-1]) if stubs else None
                        if mstub:
                            own = self._ids_from(hsf, hsf.nostr, {})
                            t_in = own.get(mstub.group(1))
                            if t_in and t_in != ANDROID_VIEW and root_cls is None:
                                root_cls = t_in
                            exclude.add(mstub.group(1))
                    if root_cls is None and not stub_content:
                        for pm in re.finditer(r'\bView\s+(\w+)\s*[,)]|\b(\w+)\s*:\s*View\s*[,)]', hsf.nostr):
                            pn = pm.group(1) or pm.group(2)
                            rc = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + pn + r'\s*;|\b' + pn + r'\s+as\s+([A-Z][\w.]*)', hsf.nostr)
                            if rc:
                                root_cls = idx.resolve_in(hsf, rc.group(1) or rc.group(2))
                                break
                    chain = list(B.supers_chain(idx, fq))
                    if not stub_content and 'setLayoutResource' in seg:
                        chain = chain[1:]     # the holder's own views live in the stub's content layout
                    for t in chain:
                        tsf = idx.by_fqn[t][0]
                        got = self._ids_from(tsf, tsf.nostr, {})
                        for k, v in got.items():
                            if k not in exclude and (k not in ids or ids[k] is None):
                                ids[k] = v
        root = Node(root_cls or 'android.widget.LinearLayout')
        rk = self.vk.kind(root.cls)
        if not users:
            self.problem(name, 'no code inflates it; minimal FrameLayout')
        container = root
        if rk == 'scroll':
            container = Node('android.widget.LinearLayout')
            root.children.append(container)
        elif rk != 'group':
            if len(ids) == 1:
                root.id = next(iter(ids))
                return Layout(name, root, 'plain')
            if ids:
                self.problem(name, 'root %s cannot hold the %d ids the code reads; root only' % (simple(root.cls), len(ids)))
                return Layout(name, root, 'plain')
        for i in list(ids):
            if i.endswith('_placeholder') and ids[i] and simple(ids[i]) == 'ViewStub' and i[:-12] in ids:
                del ids[i[:-12]]
                self.stub_inflated[name] = (i, i[:-12])
        untyped = []
        for i in sorted(ids):
            t = ids[i]
            if t is None:
                untyped.append(i)
                t = ANDROID_VIEW
            node = Node(_fq_view(t), id=i)
            if name in self.stub_inflated and self.stub_inflated[name][0] == i:
                node.attrs['android:inflatedId'] = '@+id/' + self.stub_inflated[name][1]
            container.children.append(node)
        if untyped:
            self.problem(name, 'view type not found for ids %s; plain View used' % ', '.join(untyped))
        if not ids and users and root_cls is None:
            self.problem(name, 'no ids read from it: root LinearLayout only')
        return Layout(name, root, 'plain')

    def _ids_from(self, sf, s, ids, start=0, end=None, receivers=None, containers=True):
        """Collects findViewById / fragment-container ids with their view types.
        receivers: only calls on these variables count ('' = unqualified call)."""
        end = len(s) if end is None else end
        seg = s[start:end]
        got = {}
        for m in re.finditer(r'findViewById\s*(?:<\s*([\w.]+)\s*>)?\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*\)', seg):
            gen, idname = m.group(1), m.group(2)
            if receivers is not None:
                rm = re.search(r'(?:(\w+)\s*(?:!!|\?)?\s*\.\s*)?$', seg[max(0, m.start() - 60):m.start()])
                rcv = rm.group(1) or '' if rm else ''
                if rcv not in receivers:
                    continue
            t = None
            if gen and simple(gen) != 'View':
                t = gen
            before = seg[max(0, m.start() - 160):m.start()]
            after = seg[m.end():m.end() + 60]
            mb = re.search(r'\(\s*([A-Z][\w.]*)\s*\)\s*(?:[\w.()]+\s*\.\s*)?$', before)
            ma = re.match(r'\s*as\??\s*([A-Z][\w.]*)', after)
            if t is None and mb:
                t = mb.group(1)
            if t is None and ma:
                t = ma.group(1)
            if t is None:
                md = re.search(r'(?:\b([A-Z][\w.]*(?:<[^>]*>)?)\s+)?(?:this\.|\w+\.)?(\w+)\s*(?::\s*([A-Z][\w.]*)\??\s*)?=\s*(?:\([^)]*\)\s*)?[\w.()]*\s*$', before)
                if md:
                    if md.group(1) and md.group(1) not in ('return', 'final', 'val', 'var'):
                        t = md.group(1).split('<')[0]
                    elif md.group(3):
                        t = md.group(3)
                    else:
                        t = _declared_type(sf, md.group(2))
            if t and simple(t) == 'View':
                t = ANDROID_VIEW
            got[idname] = self.idx.resolve_in(sf, t) if t and '.' not in t else t
        if containers:
            # fragment containers: anywhere in the file that shows this layout
            for m in re.finditer(r'\.\s*(?:replace|add|b|a)\s*\(\s*(?:[\w.]+\.)?R\.id\.(\w+)\s*,\s*\w', s):
                got.setdefault(m.group(1), 'android.widget.FrameLayout')
        for k, v in got.items():
            if k not in ids or ids[k] is None:
                ids[k] = v
        return got


def _inflate_target(s, pos):
    """(variable holding the inflated view, whether it is inflated into this / set as content view)."""
    pre = s[max(0, pos - 260):pos]
    after = s[pos:pos + 120]
    if re.search(r'setContentView\s*\(\s*$', pre):
        return None, True
    into_this = bool(re.match(r'R\.layout\.\w+\s*,\s*this\s*\)', after))
    best = None
    for m in re.finditer(r'(?<![=!<>])\b(\w+)\s*(?::\s*[\w.<>?]+)?\s*=(?!=)', pre):
        best = m
    if best:
        between = pre[best.end():]
        if ';' not in between and '}' not in between and not re.search(r'\n\s*\n', between) and \
                'inflate' in between and best.group(1) not in ('val', 'var'):
            return best.group(1), into_this
    return None, into_this


def _declared_type(sf, var):
    s = sf.nostr
    m = re.search(r'\b(?:va[lr])\s+' + var + r'\s*:\s*([A-Z][\w.]*)', s)
    if m:
        return m.group(1)
    m = re.search(r'\b([A-Z][\w.]*)(?:<[^<>]*>)?\s+' + var + r'\s*[;=]', s)
    if m and m.group(1) not in ('String',):
        return m.group(1)
    m = re.search(r'\b' + var + r'\s*:\s*([A-Z][\w.]*)', s)
    if m:
        return m.group(1)
    return None


def _fq_view(t):
    if '.' in t:
        return t
    if t in ('View', 'ViewStub', 'ViewGroup', 'SurfaceView', 'TextureView'):
        return 'android.view.' + t
    if t == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + t


def _args(s, open_pos):
    from refs import call_args
    return call_args(s, open_pos)[0]
