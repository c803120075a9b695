#!/usr/bin/env python3
"""Check for the backend stand-in (stubs/server): lists, for every endpoint in com/velrevo/api/*.kt, the
response models it reaches, and per model the keys the app's Gson model reads (@SerializedName, else the
property name) that Shapes.java does not serve (missing), serves but no model reads (extra), or serves as
another type. Run: python3 stubs/server/check-shapes.py [-v]   (-v also prints each endpoint's models)."""
import re, os, sys
ROOT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../src/main/java')
SHAPES = os.path.join(os.path.dirname(os.path.abspath(__file__)), 'src/backend/Shapes.java')
PRIM = {'Int':'Int','Integer':'Int','Long':'Long','Short':'Int','Byte':'Int','Double':'Double','Float':'Float',
        'BigDecimal':'BigDecimal','Boolean':'Boolean','String':'String','int':'Int','long':'Long','double':'Double',
        'float':'Float','boolean':'Boolean','CharSequence':'String','Number':'BigDecimal'}
LISTS = ('List','ArrayList','MutableList','Collection','Array','LinkedList','Set','HashSet')

def strip_comments(s):
    s = re.sub(r'/\*.*?\*/', lambda m: ' ' * 0 + '\n' * m.group(0).count('\n'), s, flags=re.S)
    return re.sub(r'//[^\n]*', '', s)

def match(s, i, o, c):
    d = 0
    while i < len(s):
        ch = s[i]
        if ch == '"':
            j = i + 1
            while j < len(s) and s[j] != '"':
                j += 2 if s[j] == '\\' else 1
            i = j
        elif ch == o: d += 1
        elif ch == c:
            d -= 1
            if d == 0: return i
        i += 1
    return len(s)

def split_top(s):
    out, d, cur = [], 0, ''
    for ch in s:
        if ch in '(<[{': d += 1
        if ch in ')>]}': d -= 1
        if ch == ',' and d == 0: out.append(cur); cur = ''
        else: cur += ch
    if cur.strip(): out.append(cur)
    return out

def norm(t):
    t = t.strip().rstrip('?').strip()
    t = re.sub(r'\s+', '', t)
    m = re.match(r'(?:kotlin\.collections\.|java\.util\.)?(\w+)<(.*)>$', t)
    if m and m.group(1) in LISTS:
        return 'List<' + norm(m.group(2).replace('out', '', 1) if m.group(2).startswith('out') else m.group(2)) + '>'
    if t.endswith('[]'): return 'List<' + norm(t[:-2]) + '>'
    t = t.split('.')[-1]
    if t in ('IntArray',): return 'List<Int>'
    if t in ('LongArray',): return 'List<Long>'
    return PRIM.get(t, t)

SN = re.compile(r'@(?:field:)?SerializedName\(\s*(?:value\s*=\s*)?"([^"]+)"')
def kt_prop(decl):
    if re.search(r'@(?:field:)?Transient\b|\bconst\b|@Ignore\b.*@Transient', decl): return None
    m = re.search(r'\b(val|var)\s+(`?\w+`?)\s*:\s*([^=]+?)(?:=|$)', decl, re.S)
    if not m: return None
    name, typ = m.group(2).strip('`'), m.group(3)
    typ = re.split(r'\bget\(\)|\n', typ.strip())[0]
    sn = SN.search(decl)
    return (sn.group(1) if sn else name, norm(typ))

def parse_kt(text, out, path):
    s = strip_comments(text)
    for m in re.finditer(r'\b(?:data\s+|open\s+|abstract\s+|sealed\s+)*class\s+(\w+)', s):
        name = m.group(1)
        i = m.end()
        while i < len(s) and s[i] in ' \t\n': i += 1
        if s[i:i+1] == '<': i = match(s, i, '<', '>') + 1
        fields = []
        j = i
        while j < len(s) and s[j] in ' \t\n': j += 1
        if s[j:j+11].startswith('constructor'): j = s.index('(', j)
        elif s[j:j+1] == '@':  # annotated constructor
            k = s.find('constructor', j)
            if k >= 0 and k - j < 80: j = s.index('(', k)
        if s[j:j+1] == '(':
            e = match(s, j, '(', ')')
            for p in split_top(s[j+1:e]):
                r = kt_prop(p)
                if r: fields.append(r)
            j = e + 1
        # body
        b = s.find('{', j)
        nxt = re.search(r'\n(?:data\s+|open\s+)?class\s', s[j:])
        if b >= 0 and (nxt is None or b < j + nxt.start()) and s[j:b].count('\n') < 15 and '=' not in s[j:b].split('(')[0]:
            e = match(s, b, '{', '}')
            body = s[b+1:e]
            # depth-0 statements only
            d, cur, stmts = 0, '', []
            for ch in body:
                if ch == '{': d += 1
                if d == 0: cur += ch
                if ch == '}': d -= 1
                if ch == '\n' and d == 0: stmts.append(cur); cur = ''
            stmts.append(cur)
            pend = ''
            for st in stmts:
                t = st.strip()
                if t.startswith('@') and not re.search(r'\b(val|var)\b', t): pend += ' ' + t; continue
                if re.search(r'\b(val|var)\b', t) and not t.startswith(('fun ', 'private fun', 'override fun')):
                    decl = pend + ' ' + t
                    if re.search(r'\bcompanion\b|\bobject\b', t): pend = ''; continue
                    if re.search(r'\)\s*(val|var)\b', t) is None and not re.search(r'get\(\)', t) or '=' in t.split('get()')[0]:
                        r = kt_prop(decl)
                        if r and not re.search(r'\b(private|protected)\s+(val|var)\b.*by\s+lazy', t): fields.append(r)
                pend = ''
        if name not in out or len(fields) > len(out[name][1]):
            out[name] = (path, fields)

def parse_java(text, out, path):
    s = strip_comments(text)
    for m in re.finditer(r'\bclass\s+(\w+)[^{]*\{', s):
        name = m.group(1)
        b = m.end() - 1
        e = match(s, b, '{', '}')
        body = s[b+1:e]
        d, cur, stmts = 0, '', []
        for ch in body:
            if ch == '{': d += 1
            if d == 0: cur += ch
            if ch == '}': d -= 1
            if ch in ';}' and d == 0: stmts.append(cur); cur = ''
        fields = []
        for st in stmts:
            t = ' '.join(st.split())
            if '(' in t.split('=')[0].replace('@SerializedName(', '').split('"')[-1]: continue
            if re.search(r'\bstatic\b|\btransient\b', t): continue
            mm = re.search(r'([\w.<>\[\], ?]+?)\s+(\w+)\s*(?:=.*)?;?$', re.sub(r'@\w+(\([^)]*\))?', '', t).strip())
            if not mm: continue
            typ = re.sub(r'\b(public|private|protected|final|volatile)\b', '', mm.group(1)).strip()
            if not typ: continue
            sn = SN.search(t)
            fields.append((sn.group(1) if sn else mm.group(2), norm(typ)))
        if fields and (name not in out or len(fields) > len(out[name][1])):
            out[name] = (path, fields)

def load(dirs):
    out = {}
    for d in dirs:
        for dp, _, fs in os.walk(os.path.join(ROOT, d)):
            for f in fs:
                p = os.path.join(dp, f)
                txt = open(p, encoding='utf-8', errors='replace').read()
                if 'SerializedName' not in txt and '/model' not in p and 'models' not in p: continue
                (parse_kt if f.endswith('.kt') else parse_java)(txt, out, p)
    return out

app = load(['com/velrevo', 'field/service/schedule/management/software', 'app'])
vel = load(['com/velrevo/model'])
for k, v in vel.items(): app[k] = v   # velrevo models win
src = open(SHAPES).read()
block = src[src.index('MODELS = {'):src.index('};', src.index('MODELS = {'))]
shapes = {}
for line in re.findall(r'"([^"]*)"', block):
    t = line.split(' ')
    shapes[t[0]] = dict(x.split(':', 1) for x in t[1:])
# endpoints
eps = []
for f in sorted(os.listdir(ROOT + '/com/velrevo/api')):
    s = strip_comments(open(ROOT + '/com/velrevo/api/' + f).read())
    for m in re.finditer(r'@(GET|POST|PUT|PATCH|DELETE|HTTP)\(\s*(?:method\s*=\s*"(\w+)",\s*path\s*=\s*)?"([^"]*)"[^)]*\)\s*(?:@\w+(?:\([^)]*\))?\s*)*fun\s+(\w+)\((.*?)\)\s*:\s*Call<(.+?)>\s*\n', s, re.S):
        eps.append((f, m.group(2) or m.group(1), m.group(3), m.group(4), m.group(5), norm(m.group(6))))
def inner(t):
    while t.startswith('List<'): t = t[5:-1]
    return t
def walk(t, seen):
    t = inner(t)
    if t in seen or t in PRIM.values(): return
    seen.add(t)
    for k, ft in app.get(t, (None, []))[1]: walk(ft, seen)
if __name__ == '__main__':
    allm = set()
    for f, meth, path, fn, params, ret in eps:
        seen = set(); walk(ret, seen); allm |= seen
        if '-v' in sys.argv: print(meth, path, '->', ret, sorted(seen))
    print('models reachable from responses:', len(allm))
    for t in sorted(allm):
        if t.endswith('Response') and t not in shapes and t in app and [k for k, _ in app[t][1]][:3] == ['responseCode', 'responseMessage', 'responseData']:
            continue  # envelope: responseData checked via its own type
        a = app.get(t)
        if a is None: print('NO APP MODEL', t); continue
        sh = shapes.get(t)
        ak = dict(a[1])
        if sh is None: print('NOT IN SHAPES', t, list(ak.items())); continue
        miss = [f'{k}:{v}' for k, v in ak.items() if k not in sh]
        extra = [k for k in sh if k not in ak]
        typ = [f'{k}:{sh[k]}->{v}' for k, v in ak.items() if k in sh and sh[k] != v and not ({sh[k], v} <= {'Int', 'Long'} or {sh[k], v} <= {'BigDecimal', 'Double', 'Float'})]
        if miss or extra or typ: print(t, '| missing:', ' '.join(miss), '| extra:', ' '.join(extra), '| types:', ' '.join(typ))
    print('--- all Shapes entries vs app models')
    for t, sh in shapes.items():
        a = app.get(t)
        if a is None: print('no app model for Shapes entry', t); continue
        ak = dict(a[1])
        miss = [f'{k}:{v}' for k, v in ak.items() if k not in sh]
        extra = [k for k in sh if k not in ak]
        if (miss or extra) and t not in allm: print(t, '| missing:', ' '.join(miss), '| extra:', ' '.join(extra), a[0][len(ROOT)+1:])
