#!/usr/bin/env python3
"""Minimal jetifier: rewrites, in place, the class files of a jar that still name the few
pre-AndroidX support classes below (what Gradle's android.enableJetifier does for such AARs).
Only the constant pool's UTF-8 entries change; a jar without these names is left untouched.
    jetify.py <classes.jar>
"""
import struct
import sys
import zipfile

MAP = {
    b"android/support/v7/app/AppCompatDialog": b"androidx/appcompat/app/AppCompatDialog",
    b"android/support/v4/content/ContextCompat": b"androidx/core/content/ContextCompat",
    b"android/support/v4/graphics/drawable/DrawableCompat": b"androidx/core/graphics/drawable/DrawableCompat",
}
# constant pool tag -> size of its body (UTF-8, tag 1, is read separately)
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out = [data[:10]]
    count = struct.unpack(">H", data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + n]
            for old, new in MAP.items():
                text = text.replace(old, new)
            out.append(bytes([1]) + struct.pack(">H", len(text)) + text)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


def main(jar):
    with zipfile.ZipFile(jar) as z:
        entries = [(info, z.read(info)) for info in z.infolist()]
    if not any(info.filename.endswith(".class") and any(old in data for old in MAP) for info, data in entries):
        return
    with zipfile.ZipFile(jar, "w", zipfile.ZIP_DEFLATED) as z:
        for info, data in entries:
            if info.filename.endswith(".class") and any(old in data for old in MAP):
                data = rewrite(data)
            z.writestr(info, data)
    print("jetify: rewrote " + jar)


if __name__ == "__main__":
    main(sys.argv[1])
