#!/usr/bin/env python3
"""Merges the libraries' manifests into the app's, as the Android build's manifest merger does:
each AAR's uses-permission and application components (activity, provider, service, receiver)
join the app's; one android:name is kept once, its meta-data merged (androidx.startup's
InitializationProvider); ${applicationId} becomes the app's package; tools: attributes go.
Usage: manifest.py APP_MANIFEST OUT AAR_MANIFEST..."""
import re, sys
import xml.etree.ElementTree as ET

A = "{http://schemas.android.com/apk/res/android}"
TOOLS = "http://schemas.android.com/tools"
ET.register_namespace("android", A[1:-1])
ET.register_namespace("tools", TOOLS)

app_tree = ET.parse(sys.argv[1])
root = app_tree.getroot()
package = root.get("package")
application = root.find("application")
components = {e.get(A + "name"): e for e in application}
permissions = {e.get(A + "name") for e in root.findall("uses-permission")}


def clean(e):
    for k in [k for k in e.attrib if k.startswith("{%s}" % TOOLS)]:
        del e.attrib[k]
    for k, v in e.attrib.items():
        e.set(k, v.replace("${applicationId}", package))
    for c in e:
        clean(c)
    return e


for path in sys.argv[3:]:
    lib = ET.parse(path).getroot()
    for p in lib.findall("uses-permission"):
        if p.get(A + "name") not in permissions:
            permissions.add(p.get(A + "name"))
            root.insert(list(root).index(application), clean(p))
    for e in lib.findall("application/*"):
        name = e.get(A + "name")
        if name in components:
            known = {m.get(A + "name") for m in components[name].findall("meta-data")}
            for m in e.findall("meta-data"):
                if m.get(A + "name") not in known:
                    components[name].append(clean(m))
        else:
            components[name] = clean(e)
            application.append(e)

app_tree.write(sys.argv[2], encoding="utf-8", xml_declaration=True)
