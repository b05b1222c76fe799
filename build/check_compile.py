#!/usr/bin/env python3
"""Reads OUT/ecj.log and OUT/kotlin.log, writes OUT/errors.txt (errors per file) and fails when any
file has an error."""
import os, re, sys
out = sys.argv[1]; root = os.getcwd() + '/'
errs = {}
for m in re.finditer(r'^\d+\. ERROR in (\S+)', open(out + '/ecj.log', errors='replace').read(), re.M):
    f = m.group(1).replace(root, ''); errs[f] = errs.get(f, 0) + 1
for m in re.finditer(r'^(?:e: )?(?:file://)?(\S+?\.kt):\d+(?::\d+)?: error', open(out + '/kotlin.log', errors='replace').read(), re.M):
    f = m.group(1).replace(root, ''); errs[f] = errs.get(f, 0) + 1
with open(out + '/errors.txt', 'w') as w:
    for f, n in sorted(errs.items(), key=lambda x: -x[1]): w.write(f'{n} {f}\n')
print(f'compile: {sum(errs.values())} errors in {len(errs)} files')
for f in sorted(errs): print(f'compile: error in {f} ({errs[f]})')
sys.exit(1 if errs else 0)
