#!/usr/bin/env python3
"""Rewrites an AAR's res/ in the forms Debian's aapt (v1) reads: <id name=..> as <item type="id" ..>,
each attr once in a declare-styleable and no new format for android: attrs, and every @+id of its
layouts declared in values (aapt v1 rejects a forward @id reference). Usage: fixres.py RES_DIR"""
import glob, os, re, sys
res = sys.argv[1]
p = os.path.join(res, 'values', 'values.xml')
if os.path.exists(p):
    s = open(p, encoding='utf-8').read().replace('<id name=', '<item type="id" name=')
    s = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    def dedupe(m):
        seen = set()
        def one(a):
            if a.group(1) in seen: return ''
            seen.add(a.group(1)); return a.group(0)
        return re.sub(r'<attr name="([^"]+)"(?:\s*/>|[^/]*?>.*?</attr>)', one, m.group(0), flags=re.S)
    s = re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe, s, flags=re.S)
    open(p, 'w', encoding='utf-8').write(s)
ids = set()
for f in glob.glob(os.path.join(res, 'layout*', '*.xml')):
    ids.update(re.findall(r'@\+id/(\w+)', open(f, encoding='utf-8').read()))
if ids:
    os.makedirs(os.path.join(res, 'values'), exist_ok=True)
    open(os.path.join(res, 'values', 'aapt_ids.xml'), 'w').write(
        '<resources>' + ''.join(f'<item type="id" name="{i}"/>' for i in sorted(ids)) + '</resources>')
