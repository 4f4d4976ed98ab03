#!/usr/bin/env python3
"""Swaps two resource type ids of the app's package in a compiled resource apk.

Debian's aapt (v1) insists that `attr` is type 1, while the app's R classes give type 1 to
another type (anim) and `attr` its own byte. tools/public_ids.py therefore pins the two types
the other way round for aapt, and this script swaps them back afterwards: the type chunks and
type names in resources.arsc, and every reference to a resource of either type in the table
and in the compiled XML files (manifest, layouts, ...). R.java files of the libraries, which
aapt wrote with aapt's numbering, are fixed by the same swap.
Usage: swap_types.py APK A B [R.java ...]
"""
import struct, sys, zipfile, os, re

apk, A, B = sys.argv[1], int(sys.argv[2], 0), int(sys.argv[3], 0)
PKG = 0x7f

def swap_id(v):
    if v >> 24 == PKG:
        t = (v >> 16) & 0xff
        if t in (A, B):
            return (v & 0xff00ffff) | ((B if t == A else A) << 16)
    return v

def fix_u32(buf, off):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0]))

def fix_value(buf, off):  # Res_value: size u16, res0 u8, dataType u8, data u32
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):
        fix_u32(buf, off + 4)

def fix_table(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:
            fix_package(buf, pos, hsize, size)
        pos += size

def fix_package(buf, start, hsize, size):
    type_strings = start + struct.unpack_from("<I", buf, start + 268)[0]
    # type string pool: swap the names of types A and B (string offsets at index A-1 and B-1)
    shsize = struct.unpack_from("<H", buf, type_strings + 2)[0]
    count = struct.unpack_from("<I", buf, type_strings + 8)[0]
    offs = type_strings + shsize
    if max(A, B) <= count:
        a, b = offs + 4 * (A - 1), offs + 4 * (B - 1)
        va, vb = struct.unpack_from("<I", buf, a)[0], struct.unpack_from("<I", buf, b)[0]
        struct.pack_into("<I", buf, a, vb); struct.pack_into("<I", buf, b, va)
    pos = start + hsize
    end = start + size
    while pos < end:
        ctype, chsize, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype in (0x0201, 0x0202):
            tid = buf[pos + 8]
            if tid in (A, B):
                buf[pos + 8] = B if tid == A else A
        if ctype == 0x0201:
            count = struct.unpack_from("<I", buf, pos + 12)[0]
            entries = pos + struct.unpack_from("<I", buf, pos + 16)[0]
            for i in range(count):
                eo = struct.unpack_from("<I", buf, pos + chsize + 4 * i)[0]
                if eo == 0xffffffff:
                    continue
                e = entries + eo
                esize, eflags = struct.unpack_from("<HH", buf, e)
                if eflags & 0x0001:
                    fix_u32(buf, e + 8)  # parent
                    n = struct.unpack_from("<I", buf, e + 12)[0]
                    m = e + esize
                    for _ in range(n):
                        fix_u32(buf, m)
                        fix_value(buf, m + 4)
                        m += 12
                else:
                    fix_value(buf, e + esize)
        pos += csize

def fix_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        ctype, hsize, size = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for o in range(pos + hsize, pos + size, 4):
                fix_u32(buf, o)
        elif ctype == 0x0102:
            ext = pos + hsize
            astart, asize, acount = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(acount):
                fix_value(buf, ext + astart + i * asize + 12)
        elif ctype == 0x0104:
            fix_value(buf, pos + hsize + 4)
        pos += size

tmp = apk + ".tmp"
with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
    for info in zin.infolist():
        data = bytearray(zin.read(info))
        if info.filename == "resources.arsc":
            fix_table(data)
        elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
            fix_xml(data)
        zout.writestr(info, bytes(data))
os.replace(tmp, apk)

for f in sys.argv[4:]:
    src = open(f, encoding="utf-8").read()
    src = re.sub(r"0x7f(%02x|%02x)([0-9a-f]{4})" % (A, B),
                 lambda m: "0x7f%02x%s" % (B if int(m.group(1), 16) == A else A, m.group(2)), src)
    open(f, "w", encoding="utf-8").write(src)
