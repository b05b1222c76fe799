#!/usr/bin/env python3
"""Reads OUT/ecj.log and OUT/kotlin.log, writes OUT/errors.txt (errors per file) and fails when a file
off build/compile-pending.txt has an error (or any file has one, once the list is gone)."""
import os, re, sys
out = sys.argv[1]; root = os.getcwd() + '/'
errs = {}
for m in re.finditer(r'^\d+\. ERROR in (\S+)', open(out + '/ecj.log', errors='replace').read(), re.M):
    f = m.group(1).replace(root, ''); errs[f] = errs.get(f, 0) + 1
for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+(?::\d+)?: error', open(out + '/kotlin.log', errors='replace').read(), re.M):
    f = m.group(1).replace(root, ''); errs[f] = errs.get(f, 0) + 1
with open(out + '/errors.txt', 'w') as w:
    for f, n in sorted(errs.items(), key=lambda x: -x[1]): w.write(f'{n} {f}\n')
listed = 'build/compile-pending.txt'
pending = set(l.strip() for l in open(listed) if l.strip()) if os.path.exists(listed) else None
bad = sorted(f for f in errs if pending is None or f not in pending)
print(f'compile: {sum(errs.values())} errors in {len(errs)} files' + ('' if pending is None else f'; {len(pending)} files pending'))
for f in bad: print(f'compile: error in {f} ({errs[f]}), which is not pending')
sys.exit(1 if bad else 0)
