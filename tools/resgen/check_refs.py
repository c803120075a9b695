#!/usr/bin/env python3
"""Checks that every R.<type>.<name> the code uses exists in the R classes aapt generated (dir argument)."""
import os
import re
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from srcindex import Index, APP_PKG, CRISP_PKG  # noqa: E402
from refs import Refs  # noqa: E402


def r_names(path):
    out = set()
    if not os.path.exists(path):
        return None
    typ = None
    for line in open(path):
        m = re.match(r'\s*public static final class (\w+)', line)
        if m:
            typ = m.group(1)
        m = re.match(r'\s*public static (?:final )?int(?:\[\])? (\w+)', line)
        if m and typ:
            out.add((typ, m.group(1)))
    return out


gen = sys.argv[1] if len(sys.argv) > 1 else '/tmp/rcheck2'
idx = Index('/work/main/src/main/java')
refs = Refs(idx)
for pkg, table in ((APP_PKG, refs.app), (CRISP_PKG, refs.crisp)):
    have = r_names(os.path.join(gen, pkg.replace('.', '/'), 'R.java'))
    if have is None:
        print('%s: no R.java' % pkg)
        continue
    miss = sorted((t, n) for t in table for n in table[t] if (t, n) not in have)
    print('%s R: %d referenced names missing%s' % (pkg, len(miss), (': ' + ' '.join('%s.%s' % m for m in miss[:40])) if miss else ''))
for pkg in sorted(refs.other):
    have = r_names(os.path.join(gen, pkg.replace('.', '/'), 'R.java'))
    names = sorted({(t, n) for t, n, _ in refs.other[pkg]})
    if have is None:
        print('%s R: not generated (needed for %s)' % (pkg, ' '.join('%s.%s' % x for x in names)))
    else:
        miss = [x for x in names if x not in have]
        print('%s R: %d missing %s' % (pkg, len(miss), miss))
