"""Reads src/main/java: comment-free text, package, imports, class declarations, R references."""
import os
import re

APP_PKG = 'field.service.schedule.management.software'
CRISP_PKG = 'im.crisp.client'


def strip_comments(s):
    """Blanks // and /* */ comments (Kotlin nesting included), keeping strings and line breaks."""
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if s.startswith('"""', i):
            j = s.find('"""', i + 3)
            j = n if j < 0 else j + 3
            while j < n and s[j] == '"':
                j += 1
            out.append(s[i:j]); i = j
        elif c == '"' or c == "'":
            j = i + 1
            while j < n and s[j] != c and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append(s[i:j + 1]); i = j + 1
        elif s.startswith('//', i):
            j = s.find('\n', i)
            j = n if j < 0 else j
            i = j
        elif s.startswith('/*', i):
            depth, j = 1, i + 2
            while j < n and depth:
                if s.startswith('/*', j):
                    depth += 1; j += 2
                elif s.startswith('*/', j):
                    depth -= 1; j += 2
                else:
                    j += 1
            out.append('\n' * s.count('\n', i, j)); i = j
        else:
            j = i
            while j < n and s[j] not in '"\'/':
                j += 1
            if j == i:
                j = i + 1
            out.append(s[i:j]); i = j
    return ''.join(out)


def strip_strings(s, kotlin=False):
    """Replaces string and char literal contents by "" (for structural scanning); Kotlin ${...}
    template expressions are kept, as code, after the blanked literal."""
    out = []
    i, n = 0, len(s)
    while i < n:
        c = s[i]
        if c == "'":
            j = i + 1
            while j < n and s[j] != "'" and s[j] != '\n':
                j += 2 if s[j] == '\\' else 1
            out.append("''"); i = j + 1
        elif c == '"':
            raw = s.startswith('"""', i)
            j = i + (3 if raw else 1)
            exprs = []
            while j < n:
                if raw and s.startswith('"""', j):
                    j += 3
                    while j < n and s[j] == '"':
                        j += 1
                    break
                if not raw and s[j] == '"':
                    j += 1
                    break
                if not raw and s[j] == '\n':
                    break
                if not raw and s[j] == '\\':
                    j += 2
                    continue
                if kotlin and s.startswith('${', j):
                    k = balanced(s, j + 1, '{', '}')
                    exprs.append(strip_strings(s[j + 2:k - 1], kotlin))
                    j = k
                    continue
                j += 1
            out.append('""')
            if exprs:
                out.append(' ' + ' '.join(exprs) + ' ')
            i = j
        else:
            j = i
            while j < n and s[j] not in '"\'':
                j += 1
            if j == i:
                j = i + 1
            out.append(s[i:j]); i = j
    return ''.join(out)


def balanced(s, i, open_c='(', close_c=')'):
    """s[i] == open_c; returns index just past the matching close."""
    depth = 0
    n = len(s)
    while i < n:
        if s[i] == open_c:
            depth += 1
        elif s[i] == close_c:
            depth -= 1
            if depth == 0:
                return i + 1
        i += 1
    return n


class SrcFile:
    def __init__(self, root, path):
        self.path = path
        self.rel = os.path.relpath(path, root)
        self.is_kt = path.endswith('.kt')
        with open(path, encoding='utf-8', errors='replace') as f:
            self.raw = f.read()
        self.code = strip_comments(self.raw)
        self.nostr = strip_strings(self.code, self.is_kt)
        m = re.search(r'^\s*package\s+([\w.]+)', self.code, re.M)
        self.package = m.group(1) if m else ''
        self.imports = {}      # simple name -> fqn
        self.star_imports = []
        for m in re.finditer(r'^\s*import\s+([\w.]+)(\.\*)?(?:\s+as\s+(\w+))?\s*;?\s*$', self.code, re.M):
            fq = m.group(1)
            if m.group(2):
                self.star_imports.append(fq)
            else:
                self.imports[m.group(3) or fq.rsplit('.', 1)[-1]] = fq
        r = self.imports.get('R')
        self.r_pkg = r[:-2] if r and r.endswith('.R') else self.package
        self.classes = parse_classes(self)

    def resolve(self, name):
        """Simple or dotted type name -> best fqn guess."""
        if '.' in name:
            head = name.split('.', 1)[0]
            if head in self.imports:
                return self.imports[head] + name[len(head):]
            return name
        if name in self.imports:
            return self.imports[name]
        return None

    def r_refs(self):
        """Yields (package, type, name) for every R.type.name in code."""
        for m in re.finditer(r'(?<![\w.])((?:[a-z_][\w]*\.)+)?R\.([a-z]+)\.(\w+)', self.nostr):
            pkg = m.group(1)[:-1] if m.group(1) else self.r_pkg
            yield pkg, m.group(2), m.group(3), m.start()


CLASS_RE = re.compile(r'(?<![\w.])(?:((?:(?:public|private|protected|internal|abstract|open|final|static|data|sealed|inner|enum|annotation)\s+)*)'
                      r'(class|object|interface))\s+(\w+)')


def parse_classes(sf):
    """Returns list of dicts: name, kind, supers (raw names), abstract, start."""
    s = sf.nostr
    res = []
    for m in CLASS_RE.finditer(s):
        mods = m.group(1) or ''
        kind = m.group(2)
        name = m.group(3)
        if kind == 'class' and re.search(r'\benum\b|\bannotation\b', mods):
            kind = 'enum'
        if name in ('of',):
            continue
        # "Foo.class" / "::class" excluded by lookbehind on '.'; skip "class" inside strings (stripped)
        i = m.end()
        n = len(s)
        supers = []
        # generics
        while i < n and s[i] in ' \t':
            i += 1
        if i < n and s[i] == '<':
            i = balanced(s, i, '<', '>')
        if sf.is_kt:
            mm = re.match(r'\s*(?:(?:private|public|protected|internal)\s+)?(?:@\w+\s+)*(?:constructor\s*)?', s[i:])
            j = i + mm.end()
            if j < n and s[j] == '(':
                i = balanced(s, j)
            mm = re.match(r'\s*:', s[i:])
            if mm:
                i += mm.end()
                end = i
                depth = 0
                while end < n:
                    ch = s[end]
                    if ch in '(<':
                        depth += 1
                    elif ch in ')>':
                        depth -= 1
                    elif ch == '{' and depth <= 0:
                        break
                    elif ch == '\n' and depth <= 0:
                        rest = s[end:].lstrip()
                        prev = s[i:end].rstrip()
                        if not (rest.startswith(',') or prev.endswith(',') or prev.endswith(':')):
                            break
                    end += 1
                text = s[i:end]
                # drop constructor args
                flat = ''
                depth = 0
                for ch in text:
                    if ch in '(<':
                        depth += 1
                    elif ch in ')>':
                        depth -= 1
                    elif depth == 0:
                        flat += ch
                for part in flat.split(','):
                    part = re.sub(r'\bby\b.*', '', part).strip()
                    if re.match(r'^[\w.]+$', part):
                        supers.append(part)
        else:
            end = s.find('{', i)
            end = n if end < 0 else end
            head = s[i:end]
            head = re.sub(r'<[^<>]*(?:<[^<>]*>[^<>]*)*>', '', head)
            mm = re.search(r'\bextends\s+([\w.,\s]+?)(?:\bimplements\b|$)', head)
            if mm:
                supers += [x.strip() for x in mm.group(1).split(',') if x.strip()]
            mm = re.search(r'\bimplements\s+([\w.,\s]+)$', head)
            if mm:
                supers += [x.strip() for x in mm.group(1).split(',') if x.strip()]
        res.append({'name': name, 'kind': kind, 'supers': supers,
                    'abstract': bool(re.search(r'\babstract\b', mods)) or kind == 'interface',
                    'start': m.start()})
    return res


class Index:
    def __init__(self, root):
        self.root = root
        self.files = []
        for d, _, fs in os.walk(root):
            for f in sorted(fs):
                if f.endswith('.kt') or f.endswith('.java'):
                    self.files.append(SrcFile(root, os.path.join(d, f)))
        self.files.sort(key=lambda x: x.rel)
        self.by_fqn = {}        # class fqn -> (SrcFile, classdict)
        self.by_simple = {}     # simple -> [fqn]
        for sf in self.files:
            for c in sf.classes:
                fq = (sf.package + '.' if sf.package else '') + c['name']
                if fq not in self.by_fqn:
                    self.by_fqn[fq] = (sf, c)
                self.by_simple.setdefault(c['name'], []).append(fq)

    def resolve_in(self, sf, name):
        """Resolves a type name used in sf to a fqn (app class when known)."""
        r = sf.resolve(name)
        if r:
            return r
        cand = sf.package + '.' + name if sf.package else name
        if cand in self.by_fqn:
            return cand
        for st in sf.star_imports:
            if st + '.' + name in self.by_fqn:
                return st + '.' + name
        # nested class of a class in this file
        for c in sf.classes:
            if c['name'] == name:
                return cand
        return name

    def file_of_class(self, simple, pkg=None):
        for fq in self.by_simple.get(simple, []):
            if pkg is None or fq.rsplit('.', 1)[0] == pkg:
                return self.by_fqn[fq][0]
        return None
