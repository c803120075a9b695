"""Reads DataBinderMapperImpl and the binding classes: per layout, root tag, views by index, ids, includes."""
import re

from srcindex import APP_PKG

MAPPER = 'field/service/schedule/management/software/DataBinderMapperImpl.java'
BINDING_PKG = 'app.ui.binding'


def is_binding_name(t):
    return bool(re.search(r'Binding\w*$', t.rsplit('.', 1)[-1]))


def parse_mapper(idx):
    sf = next(f for f in idx.files if f.rel == MAPPER)
    s = sf.code
    ids = {}
    for name, n in re.findall(r'LAYOUT_IDS\.put\(\s*R\.layout\.(\w+)\s*,\s*(\d+)\s*\)', s):
        ids[int(n)] = name
    cases = {}
    for m in re.finditer(r'\bcase\s+(\d+)\s*:', s):
        n = int(m.group(1))
        nxt = re.search(r'\bcase\s+\d+\s*:|\bdefault\s*:', s[m.end():])
        body = s[m.end(): m.end() + (nxt.start() if nxt else len(s))]
        found = re.findall(r'"([^"]+)"\s*\.\s*equals\s*\(\s*tag\s*\)\s*\)\s*\{?\s*return\s+new\s+([\w.]+)\s*\(', body)
        if found:
            cases.setdefault(n, []).extend(found)
    entries = []
    for n in sorted(ids):
        entries.append({'index': n, 'layout': ids[n], 'variants': cases.get(n, [])})
    return entries


def _class_file(idx, simple):
    fq = BINDING_PKG + '.' + simple
    if fq in idx.by_fqn:
        return idx.by_fqn[fq]
    for fq in idx.by_simple.get(simple, []):
        return idx.by_fqn[fq]
    return None, None


def _split_list(txt):
    return [x.strip() for x in txt.split(',') if x.strip()]


def parse_binding_file(idx, sf):
    """Extracts count, includes, ids, casts from the class text of one binding file."""
    code = sf.code
    info = {'count': None, 'includes': [], 'ids': {}, 'casts': {}, 'file': sf.rel}
    m = re.search(r'\b(?:mapBindings|q)\s*\(\s*[\w.]+\s*,\s*[\w.]+\s*,\s*(\d+)\s*,', code)
    if m:
        info['count'] = int(m.group(1))
    for m in re.finditer(r'\.\s*(?:setIncludes|a)\s*\(\s*(\d+)\s*,\s*(?:new\s+String\s*\[\s*\]\s*\{([^}]*)\}|arrayOf\s*\(([^)]*)\))\s*,\s*'
                         r'(?:new\s+int\s*\[\s*\]\s*\{([^}]*)\}|intArrayOf\s*\(([^)]*)\))', code):
        parent = int(m.group(1))
        names = [x.strip().strip('"') for x in _split_list(m.group(2) or m.group(3) or '')]
        nums = [int(x) for x in _split_list(m.group(4) or m.group(5) or '')]
        for nm, num in zip(names, nums):
            info['includes'].append((parent, nm, num))
    for m in re.finditer(r'(?:\.\s*(?:put|append)\s*\(\s*|\[\s*)((?:[\w.]+\.)?R)\.id\.(\w+)\s*(?:,\s*|\]\s*=\s*)(\d+)', code):
        pkg = m.group(1)[:-2] if m.group(1) != 'R' else sf.r_pkg
        info['ids'][int(m.group(3))] = (m.group(2), pkg)
    casts = {}
    for m in re.finditer(r'\(\s*([A-Za-z_][\w.]*)\s*\)\s*(\w+)\s*\[\s*(\d+)\s*\]', code):
        casts.setdefault(int(m.group(3)), []).append(m.group(1))
    for m in re.finditer(r'\b(\w+)\s*\[\s*(\d+)\s*\]\s+as\??\s+([A-Za-z_][\w.]*)', code):
        casts.setdefault(int(m.group(2)), []).append(m.group(3))
    for n, ts in casts.items():
        res = []
        for t in ts:
            if t in ('Object', 'Any', 'String', 'Integer', 'Int', 'Long', 'Boolean'):
                continue
            res.append(idx.resolve_in(sf, t))
        if res:
            info['casts'][n] = res
    return info


def supers_chain(idx, fq):
    """Yields fqns up the class chain (app classes only), starting with fq."""
    seen = set()
    while fq and fq in idx.by_fqn and fq not in seen:
        seen.add(fq)
        yield fq
        sf, c = idx.by_fqn[fq]
        nxt = None
        for sup in c['supers']:
            r = idx.resolve_in(sf, sup)
            if r in idx.by_fqn and idx.by_fqn[r][1]['kind'] == 'class':
                nxt = r
                break
        fq = nxt


def base_ctor_params(idx, fq):
    """Constructor parameter types (after component, root, localFieldCount) of an abstract binding."""
    sf, c = idx.by_fqn[fq]
    s = sf.nostr
    name = c['name']
    params = None
    if sf.is_kt:
        m = re.search(r'class\s+' + name + r'\b[^({]*?(?:constructor\s*)?\(', s)
        if m:
            end = _balanced_end(s, m.end() - 1)
            params = s[m.end():end - 1]
    else:
        m = re.search(r'(?:public|protected)\s+' + name + r'\s*\(', s)
        if m:
            end = _balanced_end(s, m.end() - 1)
            params = s[m.end():end - 1]
    if params is None:
        return []
    out = []
    for p in _split_top(params):
        p = re.sub(r'@\w+(\([^)]*\))?\s*', '', p).strip()
        if not p:
            continue
        if sf.is_kt:
            mm = re.match(r'(?:(?:val|var|private|public|protected|open|override)\s+)*(\w+)\s*:\s*([\w.]+)', p)
            if mm:
                out.append((mm.group(1), idx.resolve_in(sf, mm.group(2))))
        else:
            mm = re.match(r'(?:final\s+)?([\w.]+)(?:<[^>]*>)?\s+(\w+)$', p)
            if mm:
                out.append((mm.group(2), idx.resolve_in(sf, mm.group(1))))
    return out[3:]


def _balanced_end(s, i):
    depth = 0
    while i < len(s):
        if s[i] == '(':
            depth += 1
        elif s[i] == ')':
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1
    return len(s)


def _split_top(txt):
    parts, depth, cur = [], 0, ''
    for ch in txt:
        if ch in '(<[':
            depth += 1
        elif ch in ')>]':
            depth -= 1
        if ch == ',' and depth == 0:
            parts.append(cur); cur = ''
        else:
            cur += ch
    parts.append(cur)
    return parts


def binding_types_used_for(idx, layout):
    """Binding type names that code inflating R.layout.<layout> declares."""
    found = []
    for sf in idx.files:
        if sf.rel == MAPPER or not re.search(r'R\.layout\.' + layout + r'\b', sf.nostr):
            continue
        s = sf.nostr
        pats = [r'\b(?:lateinit\s+)?va[lr]\s+\w*[bB]inding\w*\s*:\s*([\w.]+)',
                r'BindingViewHolder\s*<\s*([\w.]+)\s*>',
                r'DataBindingUtil\s*\.\s*\w+\s*<\s*([\w.]+)\s*>',
                r'\b([\w.]+Binding\d*)\s+\w*[bB]inding\w*\s*[=;]',
                r'\bas\s+([\w.]+Binding\d*)\b']
        for p in pats:
            for m in re.finditer(p, s):
                t = idx.resolve_in(sf, m.group(1))
                if t.startswith(BINDING_PKG + '.') and t in idx.by_fqn:
                    found.append((t, sf.rel))
    return found
