#!/usr/bin/env python3
"""Minimal manifest merger (stand-in for AGP's): app manifest + library manifests.
Adds library <uses-permission> and <application> children (activity/service/receiver/provider/meta-data),
merges children of same-named elements (e.g. androidx.startup InitializationProvider meta-data),
substitutes ${applicationId}, drops tools:* attributes.
usage: merge-manifest.py <app manifest> <out> <lib manifest>..."""
import sys, xml.etree.ElementTree as ET
A = '{http://schemas.android.com/apk/res/android}'
T = '{http://schemas.android.com/tools}'
ET.register_namespace('android', A[1:-1]); ET.register_namespace('tools', T[1:-1])
app_path, out_path, libs = sys.argv[1], sys.argv[2], sys.argv[3:]
app = ET.parse(app_path); root = app.getroot(); pkg = root.get('package')
appl = root.find('application')
def key(e): return (e.tag, e.get(A + 'name'))
def strip_tools(e):
    for el in e.iter():
        for k in [k for k in el.attrib if k.startswith(T)]: del el.attrib[k]
        for k, v in el.attrib.items():
            if '${applicationId}' in v: el.set(k, v.replace('${applicationId}', pkg))
perms = {key(e) for e in root if e.tag in ('uses-permission', 'uses-permission-sdk-23')}
existing = {key(e): e for e in appl}
for lib in libs:
    lroot = ET.parse(lib).getroot()
    for e in lroot:
        if e.tag in ('uses-permission', 'uses-permission-sdk-23') and key(e) not in perms:
            perms.add(key(e)); root.insert(list(root).index(appl), e)
    la = lroot.find('application')
    if la is None: continue
    for e in la:
        k = key(e)
        if k in existing:           # same component declared twice: merge its children
            have = {key(c) for c in existing[k]}
            for c in e:
                if key(c) not in have: existing[k].append(c)
        else:
            existing[k] = e; appl.append(e)
strip_tools(root)
app.write(out_path, encoding='utf-8', xml_declaration=True)
