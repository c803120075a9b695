#!/usr/bin/env python3
"""Simulates ViewDataBinding.mapBindings on the generated binding layouts and checks each binding's casts."""
import os
import re
import sys
import xml.etree.ElementTree as ET

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
from srcindex import Index  # noqa: E402
from layouts import LayoutBuilder, _fq_view  # noqa: E402
from refs import Refs  # noqa: E402
import bindings as B  # noqa: E402

A = '{http://schemas.android.com/apk/res/android}'
RES = '/work/main/src/main/res'
idx = Index('/work/main/src/main/java')
lb = LayoutBuilder(idx, Refs(idx))
lb.build_binding_layouts()
bad = 0
checked = 0
for e in lb.entries:
    for tag, cls in e['variants']:
        sf, c = B._class_file(idx, cls) if cls else (None, None)
        if sf is None:
            continue
        info = lb._info_chain(sf.package + '.' + c['name'])
        qual = re.match(r'layout(-[\w-]+)?/', tag).group(1) or ''
        root = ET.parse(os.path.join(RES, 'layout' + qual, e['layout'] + '.xml')).getroot()
        count = info['count']
        binds = [None] * count
        ids = {v[0]: k for k, v in info['ids'].items()}
        incs = {}
        for parent, lay, num in info['includes']:
            incs.setdefault(parent, []).append((lay, num))
        errs = []

        def walk(el, is_root):
            t = el.get(A + 'tag')
            idx_in_inc = -1
            bound = False
            if is_root and t and t.startswith('layout'):
                if t != tag:
                    errs.append('root tag %s != %s' % (t, tag))
                binds[0] = el; idx_in_inc = 0; bound = True
            elif t and t.startswith('binding_'):
                n = int(t[8:])
                if n >= count:
                    errs.append('tag %s beyond count %d' % (t, count))
                    return
                binds[n] = binds[n] if binds[n] is not None else el
                idx_in_inc = n; bound = True
            if not bound:
                i = el.get(A + 'id')
                if i and i.split('/')[-1] in ids and binds[ids[i.split('/')[-1]]] is None:
                    binds[ids[i.split('/')[-1]]] = el
            minc = 0
            for ch in el:
                if ch.tag == 'include' and idx_in_inc >= 0:
                    lay = ch.get('layout').split('/')[-1]
                    lst = incs.get(idx_in_inc, [])
                    k = next((k for k in range(minc, len(lst)) if lst[k][0] == lay), -1)
                    if k >= 0:
                        minc = k + 1
                        binds[lst[k][1]] = 'include:' + lay
                        continue
                if ch.tag == 'include':
                    errs.append('include %s not matched' % ch.get('layout'))
                    continue
                walk(ch, False)
        walk(root, True)
        for n, ts in info['casts'].items():
            v = binds[n] if n < count else None
            want = [t for t in ts if not B.is_binding_name(t)]
            if any(B.is_binding_name(t) for t in ts):
                if not (isinstance(v, str) and v.startswith('include:')):
                    errs.append('index %d should be an include, got %r' % (n, v if isinstance(v, str) else getattr(v, 'tag', None)))
                continue
            if v is None:
                errs.append('index %d (%s) not bound' % (n, want[0].rsplit('.', 1)[-1]))
            elif isinstance(v, str):
                errs.append('index %d is include but cast to %s' % (n, want))
            else:
                tagname = v.tag if '.' in v.tag else _fq_view(v.tag)
                if not any(tagname == _fq_view(w) or w.endswith('.View') for w in want):
                    errs.append('index %d is %s, cast to %s' % (n, v.tag, want))
        for parent, lay, num in info['includes']:
            if binds[num] != 'include:' + lay:
                errs.append('include %s at %d not bound' % (lay, num))
        checked += 1
        if errs:
            bad += 1
            print(e['layout'], cls, '; '.join(errs[:6]))
print('checked %d binding layouts, %d with problems' % (checked, bad))
