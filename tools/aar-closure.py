#!/usr/bin/env python3
"""Dev-time tool: compute the full dependency closure of the given top-level
Android/Kotlin coordinates the way Gradle would (highest version wins, KMP roots
redirected to their -android/-jvm variant, AAR vs JAR from the POM packaging) and
print a flat <dependency> list (type set, transitive resolution cut with *:*
exclusions) for pom.xml.  Needed because Google's POMs often name AAR-only
artifacts without <type>aar</type>, which plain Maven cannot resolve.
Usage: aar-closure.py [--write pom.xml] [--pin g:a:v ...] [--skip g:a ...] main:g:a:v ... test:g:a:v ...
(this probe: python3 tools/aar-closure.py --write pom.xml $(cat tools/closure-args.txt))
POM files are fetched through Maven itself (type=pom, no transitives)."""
import os, re, subprocess, sys, tempfile, xml.etree.ElementTree as ET
NS = {'m': 'http://maven.apache.org/POM/4.0.0'}
REPO = os.path.expanduser(os.environ.get('M2_REPO', '~/.m2/repository'))

def vkey(v):
    parts = re.split(r'[.\-]', v)
    out = []
    for p in parts:
        if p.isdigit(): out.append((2, int(p), ''))
        else:
            q = {'alpha': 0, 'beta': 1, 'rc': 2}.get(re.sub(r'\d+', '', p).lower(), 3)
            n = re.sub(r'\D', '', p)
            out.append((1 if q < 3 else 0, q, int(n) if n else 0))
    return out + [(1, 9, 0)]   # a release sorts after its pre-releases

def pom_path(g, a, v):
    return os.path.join(REPO, *g.split('.'), a, v, f'{a}-{v}.pom')

def fetch(gavs, ext='pom'):
    gavs = [x for x in gavs if not os.path.exists(pom_path(*x)[:-3] + ext)]
    if not gavs: return
    d = tempfile.mkdtemp()
    deps = ''.join(f'<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version><type>{ext}</type>'
                   '<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>'
                   for g, a, v in gavs)
    open(os.path.join(d, 'pom.xml'), 'w').write(
        '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId>'
        f'<artifactId>x</artifactId><version>1</version><packaging>pom</packaging><dependencies>{deps}</dependencies></project>')
    r = subprocess.run(['mvn', '-q', '-B', '-f', os.path.join(d, 'pom.xml'), 'dependency:resolve'], capture_output=True, text=True)
    if r.returncode: sys.exit(r.stdout[-3000:])

cache = {}
def pom(g, a, v):
    if (g, a, v) in cache: return cache[(g, a, v)]
    r = ET.parse(pom_path(g, a, v)).getroot()
    props = {e.tag.split('}')[1]: (e.text or '') for e in r.findall('m:properties/*', NS)}
    props.update({'project.version': v, 'project.groupId': g, 'pom.version': v})
    parent = r.find('m:parent', NS)
    mgmt = {}
    if parent is not None:
        pg, pa, pv = (parent.findtext('m:' + t, namespaces=NS) for t in ('groupId', 'artifactId', 'version'))
        fetch([(pg, pa, pv)])
        pp = pom(pg, pa, pv)
        props = {**pp['props'], **props}; mgmt.update(pp['mgmt'])
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    for d in r.findall('m:dependencyManagement/m:dependencies/m:dependency', NS):
        if d.findtext('m:scope', namespaces=NS) == 'import':
            bg, ba, bv = (sub(d.findtext('m:' + t, namespaces=NS)) for t in ('groupId', 'artifactId', 'version'))
            fetch([(bg, ba, bv)]); mgmt.update(pom(bg, ba, bv)['mgmt']); continue
        mgmt[(sub(d.findtext('m:groupId', namespaces=NS)), sub(d.findtext('m:artifactId', namespaces=NS)))] = sub(d.findtext('m:version', namespaces=NS))
    deps = []
    for d in r.findall('m:dependencies/m:dependency', NS):
        f = lambda t: sub(d.findtext('m:' + t, default='', namespaces=NS))
        if f('scope') in ('test', 'provided', 'system') or f('optional') == 'true': continue
        dg, da = f('groupId'), f('artifactId')
        dv = f('version') or mgmt.get((dg, da), '')
        dv = dv.strip('[]()').split(',')[0]
        if not dv or '$' in dv: print(f'WARN unresolved version {dg}:{da} in {g}:{a}:{v}', file=sys.stderr); continue
        deps.append((dg, da, dv))
    info = {'gradle': 'published-with-gradle-metadata' in open(pom_path(g, a, v)).read(), 'packaging': r.findtext('m:packaging', default='jar', namespaces=NS), 'deps': deps, 'props': props, 'mgmt': mgmt}
    # KMP root module: its only job is to point at the -android / -jvm variant
    red = [x for x in deps if x[0] == g and x[1] in (a + '-android', a + '-jvm')]
    info['redirect'] = sorted(red, key=lambda x: x[1].endswith('-jvm'))[0] if red else None
    cache[(g, a, v)] = info
    return info

def main():
    pins, roots, write, skip = {}, [], None, set()
    args = sys.argv[1:]
    while args:
        x = args.pop(0)
        if x == '--write': write = args.pop(0)
        elif x == '--pin': g, a, v = args.pop(0).split(':'); pins[(g, a)] = v
        elif x == '--skip': skip.add(tuple(args.pop(0).split(':')))   # not served: left out of the closure
        else: s, g, a, v = x.split(':'); roots.append((s, (g, a, v)))
    sel = dict(pins)
    while True:
        fetch([(g, a, sel.get((g, a), v)) for _, (g, a, v) in roots])
        scope, todo, seen, missing = {}, [(s, gav) for s, gav in roots], set(), set()
        changed = False
        while todo:
            s, (g, a, v) = todo.pop()
            ga = (g, a)
            if ga in skip: continue
            if ga not in pins and (ga not in sel or vkey(v) > vkey(sel[ga])):
                sel[ga] = v; changed = True
            v = sel[ga]
            if (s, ga, v) in seen: continue
            seen.add((s, ga, v))
            if scope.get(ga) != 'main': scope[ga] = s
            if not os.path.exists(pom_path(g, a, v)): missing.add((g, a, v)); continue
            for d in pom(g, a, v)['deps']: todo.append((s, d))
        if missing: fetch(sorted(missing)); continue
        if changed: continue
        # Gradle module metadata: dependencyConstraints align families (lifecycle-*, compose-*, core/core-ktx ...)
        mods = [(g, a, sel[(g, a)]) for (g, a) in scope if pom(g, a, sel[(g, a)])['gradle']]
        fetch(mods, 'module')
        import json
        for g, a, v in mods:
            for var in json.load(open(pom_path(g, a, v)[:-3] + 'module')).get('variants', []):
                for c in var.get('dependencyConstraints', []):
                    cv = c.get('version', {}).get('requires') or c.get('version', {}).get('strictly')
                    for ga in [(c['group'], c['module'] + sfx) for sfx in ('', '-android', '-jvm')]:
                      if cv and ga in scope and ga not in pins and vkey(cv) > vkey(sel[ga]):
                        print(f'align {ga[0]}:{ga[1]} {sel[ga]} -> {cv} (constraint of {a})', file=sys.stderr)
                        sel[ga] = cv; changed = True
        if not changed: break
    out = []
    for (g, a), s in sorted(scope.items(), key=lambda kv: (kv[1] != 'main', kv[0])):
        v = sel[(g, a)]; p = pom(g, a, v)
        if p['redirect'] or p['packaging'] == 'pom': continue
        t = 'aar' if p['packaging'] == 'aar' else 'jar'
        out.append((g, a, v, t, 'compile' if s == 'main' else 'test'))
    kv = pins.get(('org.jetbrains.kotlin', 'kotlin-stdlib'))
    lines = []
    for g, a, v, t, s in out:
        vv = '${kotlin.version}' if (g == 'org.jetbrains.kotlin' and v == kv) else v
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{vv}</version>'
              f'{"<type>aar</type>" if t == "aar" else ""}{"<scope>test</scope>" if s == "test" else ""}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')
    if write:   # replace the block between the BEGIN/END generated markers in pom.xml
        txt = open(write).read()
        b = txt.index('\n', txt.index('<!-- BEGIN generated')) + 1
        e = txt.rindex('\n', 0, txt.index('<!-- END generated')) + 1
        open(write, 'w').write(txt[:b] + '\n'.join(lines) + '\n' + txt[e:])
    else: print('\n'.join(lines))
    print(f'<!-- {len(out)} artifacts, {sum(1 for o in out if o[3]=="aar")} AARs -->', file=sys.stderr)

main()
