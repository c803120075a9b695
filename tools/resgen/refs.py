"""Collects R.<type>.<name> references and how the code uses them."""
import re

from srcindex import APP_PKG, CRISP_PKG, balanced

LIB_SKIP = {('id', 'dataBinding')}     # library resources read through the app's R


class Refs:
    def __init__(self, idx):
        self.idx = idx
        self.app = {}      # type -> {name: set(rel files)}
        self.crisp = {}    # same, im.crisp.client.R
        self.other = {}    # pkg -> set((type, name))  (library-qualified, not generated unless noted)
        self.where = {}    # (type, name) -> list of (SrcFile, pos)
        for sf in idx.files:
            for pkg, typ, name, pos in sf.r_refs():
                if pkg == 'android':
                    continue
                if (typ, name) in LIB_SKIP:
                    continue
                if pkg == APP_PKG or (pkg != CRISP_PKG and not _is_lib(pkg)):
                    self.app.setdefault(typ, {}).setdefault(name, set()).add(sf.rel)
                elif pkg == CRISP_PKG:
                    self.crisp.setdefault(typ, {}).setdefault(name, set()).add(sf.rel)
                else:
                    self.other.setdefault(pkg, set()).add((typ, name, sf.rel))
                self.where.setdefault((typ, name), []).append((sf, pos))

    def all(self, typ):
        """Names of a type needed in the app res (app + crisp)."""
        out = set(self.app.get(typ, {})) | set(self.crisp.get(typ, {}))
        return sorted(out)


def _is_lib(pkg):
    return pkg.startswith(('com.', 'androidx.', 'org.', 'io.', 'android.'))


def call_args(s, open_pos):
    """s[open_pos] == '('; returns list of top-level argument strings."""
    end = balanced(s, open_pos)
    inner = s[open_pos + 1:end - 1]
    parts, depth, cur = [], 0, ''
    for ch in inner:
        if ch in '([{':
            depth += 1
        elif ch in ')]}':
            depth -= 1
        if ch == ',' and depth == 0:
            parts.append(cur.strip()); cur = ''
        else:
            cur += ch
    if cur.strip():
        parts.append(cur.strip())
    return parts, end


INT_ARG = re.compile(r'^(?:-?\d+|[\w.()]+\.(?:size|length|count\(\)|toInt\(\)|size\(\)|length\(\))|\w+\.size\s*[-+]\s*\d+|position\s*\+\s*1)$')


def string_format_args(idx, refs):
    """name -> list of 'd'/'s' per format argument, from getString(R.string.x, ...) and format calls."""
    res = {}
    for (typ, name), occ in refs.where.items():
        if typ != 'string':
            continue
        for sf, pos in occ:
            s = sf.nostr
            # the call that holds R.string.x as an argument
            pre = s[max(0, pos - 120):pos]
            m = re.search(r'(getString|getText|string|format|stringResource)\s*\(\s*(?:[\w.]+\s*,\s*)?$', pre)
            kinds = None
            if m:
                open_pos = pos - len(pre) + m.end() - 1
                while s[open_pos] != '(':
                    open_pos -= 1
                args, end = call_args(s, open_pos)
                # position of the R ref among args
                k = next((i for i, a in enumerate(args) if re.search(r'R\.string\.' + name + r'\b', a)), None)
                if m.group(1) in ('getString', 'getText', 'stringResource') and k is not None and len(args) > k + 1:
                    kinds = [_kind(a) for a in args[k + 1:]]
                elif m.group(1) == 'format' and k is not None and len(args) > k + 1:
                    kinds = [_kind(a) for a in args[k + 1:]]
                else:
                    # getString(R.string.x).format(a, b)  /  String.format(getString(R.string.x), a)
                    mm = re.match(r'\s*\)?\s*\.\s*format\s*\(', s[end:end + 40])
                    if m.group(1) in ('getString', 'getText') and mm:
                        args2, _ = call_args(s, end + mm.end() - 1)
                        kinds = [_kind(a) for a in args2]
                    else:
                        pre2 = s[max(0, open_pos - 80):open_pos]
                        m2 = re.search(r'String\s*\.\s*format\s*\(\s*(?:[\w.]+\s*,\s*)?[\w.]*\s*$', pre2)
                        if m2 and m.group(1) in ('getString', 'getText'):
                            fo = open_pos - len(pre2) + m2.start()
                            fo = s.index('(', fo)
                            args2, _ = call_args(s, fo)
                            kk = next((i for i, a in enumerate(args2) if 'R.string.' + name in a), None)
                            if kk is not None and len(args2) > kk + 1:
                                kinds = [_kind(a) for a in args2[kk + 1:]]
            if kinds:
                if len(kinds) == 1 and kinds[0].startswith('*'):
                    kinds = ['s']
                old = res.get(name)
                if old is None or len(kinds) > len(old):
                    res[name] = kinds
                elif len(kinds) == len(old):
                    res[name] = [a if a == b else 's' for a, b in zip(old, kinds)]
    return res


def _kind(arg):
    arg = arg.strip()
    if arg.startswith('*'):
        return '*s'
    return 'd' if INT_ARG.match(arg) else 's'


STYLEABLE_GETTERS = {
    'getColor': 'color', 'getColorStateList': 'color|reference', 'getDimension': 'dimension',
    'getDimensionPixelSize': 'dimension', 'getDimensionPixelOffset': 'dimension',
    'getLayoutDimension': 'dimension', 'getBoolean': 'boolean', 'getInt': 'integer',
    'getInteger': 'integer', 'getFloat': 'float', 'getString': 'string', 'getText': 'string',
    'getNonResourceString': 'string', 'getResourceId': 'reference', 'getDrawable': 'reference',
    'getFraction': 'fraction', 'getTextArray': 'reference',
}


def styleable_formats(refs):
    """styleable attr 'X_y' -> format from the getter that reads it."""
    out = {}
    for (typ, name), occ in refs.where.items():
        if typ != 'styleable':
            continue
        for sf, pos in occ:
            pre = sf.nostr[max(0, pos - 60):pos]
            m = re.search(r'\.\s*(\w+)\s*\(\s*$', pre)
            if m and m.group(1) in STYLEABLE_GETTERS:
                out[name] = STYLEABLE_GETTERS[m.group(1)]
    return out
