#!/usr/bin/env python3
"""Computes the flat dependency list (build/deps.txt) from the direct roots (build/roots.txt).
Each POM is fetched through Maven (dependency:copy of the pom), its compile/runtime deps followed;
the highest version wins unless the roots pin it; packaging decides jar or aar.
Usage: python3 build/closure.py  (writes build/deps.txt, group:artifact:version:type[:scope], and the
pom's flat dependency list)"""
import os, re, subprocess, sys, xml.etree.ElementTree as ET
HERE = os.path.dirname(os.path.abspath(__file__))
M2 = os.path.expanduser('~/.m2/repository')
NS = '{http://maven.apache.org/POM/4.0.0}'

def pom_path(g, a, v):
    return os.path.join(M2, g.replace('.', '/'), a, v, f'{a}-{v}.pom')

def fetch(gavs):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x))]
    if not gavs: return
    items = ''.join(f'<artifactItem><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>pom</type></artifactItem>' for g, a, v in gavs)
    d = '/tmp/closure-pom'; os.makedirs(d, exist_ok=True)
    open(d + '/pom.xml', 'w').write(f'''<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>x</artifactId><version>1</version><build><plugins><plugin><groupId>org.apache.maven.plugins</groupId><artifactId>maven-dependency-plugin</artifactId><version>3.6.1</version><configuration><outputDirectory>{d}/out</outputDirectory><artifactItems>{items}</artifactItems></configuration></plugin></plugins></build></project>''')
    r = subprocess.run(['mvn', '-B', '-q', '-fae', '-f', d + '/pom.xml', 'dependency:copy'], capture_output=True, text=True)
    for g, a, v in gavs:
        if not os.path.exists(pom_path(g, a, v)):
            print('missing pom', g, a, v, file=sys.stderr)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def load(g, a, v, depth=0):
    p = pom_path(g, a, v)
    if not os.path.exists(p): return None
    root = ET.parse(p).getroot()
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    parent = root.find(NS + 'parent')
    pinfo = None
    if parent is not None and depth < 5:
        pg, pa, pv = text(parent, 'groupId'), text(parent, 'artifactId'), text(parent, 'version')
        fetch([(pg, pa, pv)])
        pinfo = load(pg, pa, pv, depth + 1)
        if pinfo: props.update(pinfo['props']); props['project.parent.version'] = pv
    pr = root.find(NS + 'properties')
    if pr is not None:
        for c in pr: props[c.tag.replace(NS, '')] = (c.text or '').strip()
    managed = dict(pinfo['managed']) if pinfo else {}
    dm = root.find(NS + 'dependencyManagement')
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s) if s else s
    if dm is not None:
        for d in dm.iter(NS + 'dependency'):
            managed[(sub(text(d, 'groupId')), text(d, 'artifactId'))] = sub(text(d, 'version'))
    deps = []
    ds = root.find(NS + 'dependencies')
    if ds is not None:
        for d in ds.findall(NS + 'dependency'):
            dg, da = sub(text(d, 'groupId')), sub(text(d, 'artifactId'))
            dv = sub(text(d, 'version')) or managed.get((dg, da))
            scope = text(d, 'scope') or 'compile'
            if scope not in ('compile', 'runtime') or text(d, 'optional') == 'true' or not dv: continue
            dv = dv.strip('[]()').split(',')[0]
            deps.append((dg, da, dv))
    return {'props': props, 'managed': managed, 'deps': deps, 'packaging': text(root, 'packaging') or 'jar'}

def vkey(v):
    return [int(x) if x.isdigit() else -1 for x in re.split(r'[.\-]', v)]

def main():
    roots, pins, scopes, skip = [], {}, {}, set()
    for line in open(os.path.join(HERE, 'roots.txt')):
        line = line.split('#')[0].strip()
        if not line: continue
        parts = line.split(':')
        if parts[0] == '!':
            skip.add(parts[1] + ':' + parts[2]); continue
        g, a, v = parts[:3]
        roots.append((g, a, v)); pins[(g, a)] = v
        if len(parts) > 3: scopes[(g, a)] = parts[3]
    main_roots = [r for r in roots if scopes.get(r[:2]) not in ('test', 'provided')]
    chosen = close(main_roots, pins, skip)
    test = close([r for r in roots if r not in main_roots], pins, skip)
    for k, v in test.items():
        if k not in chosen: chosen[k] = v; scopes.setdefault(k, 'test')
    out = []
    for (g, a), v in sorted(chosen.items()):
        info = load(g, a, v)
        pk = info['packaging'] if info else 'jar'
        if pk in ('pom',): continue
        t = 'aar' if pk == 'aar' else 'jar'
        out.append(f'{g}:{a}:{v}:{t}' + (':' + scopes[(g, a)] if (g, a) in scopes else ''))
    open(os.path.join(HERE, 'deps.txt'), 'w').write('\n'.join(out) + '\n')
    print(len(out), 'dependencies')
    xml = []
    for d in out:
        g, a, v, t = d.split(':')[:4]; s = d.split(':')[4:]
        xml.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                   + ('<type>aar</type>' if t == 'aar' else '') + (f'<scope>{s[0]}</scope>' if s else '')
                   + '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    pom = os.path.join(HERE, '..', 'pom.xml'); p = open(pom).read()
    m = 'none transitive. -->\n  <dependencies>\n'
    i = p.index(m) + len(m); j = p.index('  </dependencies>\n  <build>')
    open(pom, 'w').write(p[:i] + '\n'.join(xml) + '\n' + p[j:])

def close(roots, pins, skip):
    chosen = {r[:2]: r[2] for r in roots}; queue = list(roots); seen = set()
    while queue:
        fetch(queue)
        nxt = []
        for g, a, v in queue:
            if (g, a, v) in seen: continue
            seen.add((g, a, v))
            info = load(g, a, v)
            if not info: continue
            for dg, da, dv in info['deps']:
                if f'{dg}:{da}' in skip: continue
                k = (dg, da)
                if k in pins and k in chosen: continue
                if k in pins: chosen[k] = pins[k]; nxt.append((dg, da, pins[k])); continue
                if k not in chosen or vkey(dv) > vkey(chosen[k]):
                    chosen[k] = dv; nxt.append((dg, da, dv))
        queue = nxt
    return chosen

main()
