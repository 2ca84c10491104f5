#!/usr/bin/env python3
"""Writes the sample books that the stand-in server (StubServer.java) serves.

Usage: python3 make_books.py <out-dir>
Writes <out-dir>/catalogue.tsv and one ZIP per book. Every text in them is sample data made up
here; the books are small on purpose. Formats follow the app's reading code:
  - product DB tables/columns: infra/database/product/dao + entity (<pkey>.db, <pkey>Drug.db,
    trial.db);
  - MAIN.DAT / IMAGE.DAT: zlib blocks; ADDRESS.DAT / IMAGEADDRESS.DAT: 16-byte records, each byte
    bit-inverted (uid u16 LE, 2 unused bytes, start, end, size+1 as u32 LE), as infra/dat/DatLoader
    reads them (the last decompressed byte is not used, so each block ends with a NUL);
  - *LINENUMBER.DAT: 2 header bytes, then 34-byte records holding a NUL-padded name;
  - plists: the shapes infra/plist/PlistParser reads.
"""
import hashlib
import os
import urllib.parse
import sqlite3
import struct
import sys
import tempfile
import zipfile
import zlib

SAMPLE = "（サンプルデータ）"

# ------------------------------------------------------------------ file formats


def line_number_dat(names):
    out = b"\x00\x00"
    for n in names:
        b = n.encode("ascii")
        assert len(b) <= 31
        out += b + b"\x00" * (34 - len(b))
    return out


def dat_pair(blocks):
    """blocks: list of (uid, bytes). Returns (MAIN.DAT bytes, ADDRESS.DAT bytes)."""
    main = b""
    address = b""
    for uid, data in blocks:
        data = data + b"\x00"
        comp = zlib.compress(data)
        start, end = len(main), len(main) + len(comp)
        main += comp
        rec = struct.pack("<HHIII", uid & 0xFFFF, 0, start, end, len(data))
        address += bytes((~x) & 0xFF for x in rec)
    return main, address


def png(width, height, rgb, number=None):
    """A solid-colour PNG; a page number is drawn in white blocks when given."""
    font = {"0": "111101101101111", "1": "010110010010111", "2": "111001111100111", "3": "111001111001111",
            "4": "101101111001001", "5": "111100111001111", "6": "111100111101111", "7": "111001001001001",
            "8": "111101111101111", "9": "111101111001111"}
    rows = [[rgb] * width for _ in range(height)]
    if number is not None:
        scale = max(2, width // 20)
        x0, y0 = width // 2 - len(str(number)) * 2 * scale, height // 2 - 3 * scale
        for k, ch in enumerate(str(number)):
            for i, bit in enumerate(font[ch]):
                if bit == "1":
                    for dy in range(scale):
                        for dx in range(scale):
                            y, x = y0 + (i // 3) * scale + dy, x0 + k * 4 * scale + (i % 3) * scale + dx
                            if 0 <= y < height and 0 <= x < width:
                                rows[y][x] = (255, 255, 255)
    raw = b"".join(b"\x00" + bytes(c for px in row for c in px) for row in rows)

    def chunk(tag, data):
        return struct.pack(">I", len(data)) + tag + data + struct.pack(">I", zlib.crc32(tag + data) & 0xFFFFFFFF)

    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw)) + chunk(b"IEND", b""))


def plist(body):
    return ('<?xml version="1.0" encoding="UTF-8"?>\n<!DOCTYPE plist PUBLIC "-//Apple//DTD PLIST 1.0//EN" '
            '"http://www.apple.com/DTDs/PropertyList-1.0.dtd">\n<plist version="1.0">\n' + body + "\n</plist>\n").encode("utf-8")


def plist_dicts(dicts):
    items = []
    for d in dicts:
        items.append("<dict>" + "".join("<key>%s</key><string>%s</string>" % kv for kv in d.items()) + "</dict>")
    return plist("<array>\n" + "\n".join(items) + "\n</array>")


def plist_strings(values):
    return plist("<array>" + "".join("<string>%s</string>" % v for v in values) + "</array>")


def plist_dict_of_lists(d):
    return plist("<dict>" + "".join("<key>%s</key><array>%s</array>" % (k, "".join("<string>%s</string>" % v for v in vs))
                                    for k, vs in d.items()) + "</dict>")


def pdf_pages(title, count):
    pages = range(1, count + 1)
    objs = [b"<< /Type /Catalog /Pages 2 0 R >>",
            b"<< /Type /Pages /Kids [%s] /Count %d >>" % (b" ".join(b"%d 0 R" % (2 + n) for n in pages), count)]
    for n in pages:
        objs.append(b"<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 400] /Contents %d 0 R "
                    b"/Resources << /Font << /F1 %d 0 R >> >> >>" % (2 + count + n, 3 + 2 * count))
    for n in pages:
        text = ("BT /F1 14 Tf 30 340 Td (%s) Tj 0 -30 Td (Page %d - sample data) Tj ET" % (title, n)).encode("ascii")
        objs.append(b"<< /Length %d >>\nstream\n" % len(text) + text + b"\nendstream")
    objs.append(b"<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>")
    out = b"%PDF-1.4\n"
    offsets = []
    for i, o in enumerate(objs, 1):
        offsets.append(len(out))
        out += b"%d 0 obj\n" % i + o + b"\nendobj\n"
    xref = len(out)
    out += b"xref\n0 %d\n0000000000 65535 f \n" % (len(objs) + 1)
    out += b"".join(b"%010d 00000 n \n" % off for off in offsets)
    out += b"trailer\n<< /Size %d /Root 1 0 R >>\nstartxref\n%d\n%%%%EOF\n" % (len(objs) + 1, xref)
    return out


def database(rows_by_table, schema):
    """schema: {table: "CREATE ..."}; rows_by_table: {table: [tuple, ...]}. Returns the DB file bytes."""
    fd, path = tempfile.mkstemp(suffix=".db")
    os.close(fd)
    os.remove(path)
    con = sqlite3.connect(path)
    for table, ddl in schema.items():
        con.execute(ddl)
        rows = rows_by_table.get(table, [])
        if rows:
            con.executemany("INSERT INTO %s VALUES (%s)" % (table, ",".join("?" * len(rows[0]))), rows)
    con.commit()
    con.close()
    with open(path, "rb") as f:
        data = f.read()
    os.remove(path)
    return data


def write_zip(path, files):
    """files: {name: bytes}; directory entries come first."""
    dirs = sorted({n.rsplit("/", 1)[0] + "/" for n in files if "/" in n})
    with zipfile.ZipFile(path, "w", zipfile.ZIP_DEFLATED) as z:
        for d in dirs:
            z.writestr(zipfile.ZipInfo(d), b"")
        for name, data in files.items():
            z.writestr(name, data)


# ------------------------------------------------------------------ tables shared by the books

DISPLAY_INDEX = ("CREATE TABLE DisplayIndex (LineNumber INTEGER, UID TEXT, Title TEXT, Kanji TEXT, Kana TEXT, Parent TEXT, "
                 "PageAnchor TEXT, Visible TEXT, BigCategory TEXT, MidCategory TEXT, Mark TEXT, Print TEXT, Prefix TEXT, "
                 "Preview TEXT, Rank INTEGER, Type TEXT, ShouhinFlag TEXT, Oyako_Flag TEXT)")
FULL_TEXT = "CREATE TABLE FullText (LineNumber INTEGER, UID TEXT, PageAnchor TEXT, FullText TEXT, BigCategory TEXT, MidCategory TEXT)"
IYAKU = ("CREATE TABLE Iyaku (LineNumber INTEGER, UID TEXT, Kanji TEXT, kID TEXT, Kikaku TEXT, Yakka REAL, rCode TEXT, "
         "YJCode TEXT, kUID TEXT, Generic TEXT, Zaikei TEXT, Reject TEXT)")


def di(line, uid, title, kana, big, mid, parent="", print_="1", mark="", rank=0, type_="", preview=""):
    return (line, uid, title, title, kana, parent, "0", "1", big, mid, mark, print_, "", preview, rank, type_, "", "")


# ------------------------------------------------------------------ 1. application book (+ second edition)

APP_PAGES = [
    # uid, title, kana (katakana: the viewer converts typed kana to katakana before matching), big, mid, body html
    ("A001", "発熱の診かた", "ハツネツノミカタ", "症候", "全身症状",
     '<h1>発熱の診かた</h1><p>これはサンプルデータです。発熱の患者では、まず<span id="m1">体温と脈拍</span>を確かめる。</p>'
     '<p>解熱薬: <a href="drug/G001.html">サンプロフェン</a></p>'
     '<p>関連: <a href="A002.html">頭痛の診かた</a> / 用語: <a href="g-W001.html">バイタルサイン</a></p>'),
    ("A002", "頭痛の診かた", "ズツウノミカタ", "症候", "神経症状",
     '<h1>頭痛の診かた</h1><p>これはサンプルデータです。頭痛では発症の速さと随伴症状を聞く。</p>'
     '<p>戻る: <a href="A001.html">発熱の診かた</a> / 次: <a href="A003.html">咳の診かた</a></p>'),
    ("A003", "咳の診かた", "セキノミカタ", "症候", "呼吸器症状",
     '<h1>咳の診かた</h1><p>これはサンプルデータです。咳が続く期間で原因を分けて考える。</p>'
     '<p><img class="gaiji" src="img/gaiji-1.png" alt="外字"> 外字画像の見本。</p><p>次: <a href="A004.html">脱水の補液</a></p>'),
    ("A004", "脱水の補液", "ダッスイノホエキ", "治療", "輸液",
     '<h1>脱水の補液</h1><p>これはサンプルデータです。脱水の程度に合わせて補液量を決める。</p>'
     '<p>最初へ: <a href="A001.html">発熱の診かた</a></p>'),
]
# the glossary word of page A001's "g-W001" link: a page of its own (the viewer's popup shows it) and an ImportantWord row
GLOSSARY = ("W001", "バイタルサイン", "体温・脈拍・呼吸・血圧のこと（サンプルデータ）。")
# search words of each page: FTS columns hold space-separated words (the default tokenizer does not split Japanese)
KEYWORDS = {"A001": "発熱 体温 脈拍", "A002": "頭痛 発症 随伴症状", "A003": "咳 期間", "A004": "脱水 補液"}
HEADER = ('<html><head><meta charset="utf-8"><meta name="viewport" content="width=device-width">'
          '<style>body{font-family:sans-serif;margin:8px} h1{font-size:1.3em;color:#1a4c7a}</style></head><body>')


def app_book(pkey, title, edition, uid_exchange_from=None):
    """title says what the book is; the pages are the same. The on-call manual also has <pkey>Drug.db: in the books
    the viewer names by title, a page's drug/<generic>.html link lists that generic's same-effect drugs from it."""
    # the second edition numbers its pages B001.. (the first A001..), so importing needs UIDExchange
    prefix = "A" if edition == 1 else "B"
    app_pages = [(prefix + p[0][1:], p[1], p[2], p[3], p[4], p[5].replace('href="A0', 'href="%s0' % prefix)) for p in APP_PAGES]
    keywords = {prefix + k[1:]: v for k, v in KEYWORDS.items()}
    toc = '<h1>目次</h1><ul>' + "".join('<li><a href="%s.html">%s</a></li>' % (p[0], p[1]) for p in app_pages) + '</ul><p>%s</p>' % SAMPLE
    pages = [("TOC", "目次", "モクジ", "", "", toc)] + app_pages
    # the glossary popup's page follows the indexed pages (it has no DisplayIndex row)
    glossary = ("g-" + GLOSSARY[0], "<h1>%s</h1><p>%s</p>" % GLOSSARY[1:])
    main, address = dat_pair([(i, p[-1].encode("utf-8")) for i, p in enumerate(pages + [glossary])])
    gaiji_main, gaiji_address = dat_pair([(0, png(16, 16, (90, 90, 90)))])
    rows = {
        "DisplayIndex": [di(i, p[0], p[1], p[2], p[3], p[4], parent="" if i == 0 else "TOC", print_=None if i == 0 else "1",
                            mark=p[3], rank=i) for i, p in enumerate(pages)],
        "FullText": [(i, p[0], "0", strip_tags(p[5]), p[3], p[4]) for i, p in enumerate(pages)],
        "AnchorText": [(p[0], "0", p[1]) for p in app_pages],
        "BigOrder": [("症候", 1), ("治療", 2)],
        # one row per word of a page (title, kana, keywords): Search holds its characters one by one (partial
        # match), Word and Words the word itself (prefix match)
        "FTSIndex": [(w, p[0], " ".join(w), i + 1, w)
                     for i, p in enumerate(app_pages) for w in [p[1], p[2]] + keywords[p[0]].split()],
        "FTSWords": [(p[0], i + 1, " ".join([p[1], p[2], keywords[p[0]], "サンプルデータ"])) for i, p in enumerate(app_pages)],
        "Ngram": [(i + 1, p[2], " ".join(p[2][k:k + 2] for k in range(len(p[2]) - 1))) for i, p in enumerate(app_pages)],
        "Ugram": [(i + 1, " ".join(p[2])) for i, p in enumerate(app_pages)],
        "CategoryIndex": [(i + 1, p[0], p[1], p[3], p[4], "") for i, p in enumerate(app_pages)],
        "ImportantWord": [GLOSSARY],
        "SearchIndex": [(1, 0, "ハツネツ", "1", prefix + "001"), (2, 0, "ズツウ", "1", prefix + "002"), (3, 0, "セキ", "1", prefix + "003"),
                        (4, 0, "ダッスイ", "1", prefix + "004")],
        "ZenpouSearchIndex": [("ハツネツ", "1", prefix + "001"), ("ズツウ", "1", prefix + "002")],
        "LinkInfo": [(pkey, prefix + "001", pkey, prefix + "002", "0", "頭痛の診かた", "症候")],
    }
    schema = {
        "DisplayIndex": DISPLAY_INDEX,
        "FullText": FULL_TEXT,
        "AnchorText": "CREATE TABLE AnchorText (UID TEXT, PageAnchor TEXT, Text TEXT)",
        "BigOrder": "CREATE TABLE BigOrder (Big TEXT, Num INTEGER)",
        "FTSIndex": "CREATE VIRTUAL TABLE FTSIndex USING fts4 (Word, UID, Search, LineNumber, Words)",
        "FTSWords": "CREATE VIRTUAL TABLE FTSWords USING fts4 (UID, LineNumber, Words)",
        "Ngram": "CREATE VIRTUAL TABLE Ngram USING fts4 (LineNumber, words, split)",
        "Ugram": "CREATE VIRTUAL TABLE Ugram USING fts4 (LineNumber, Words)",
        "CategoryIndex": "CREATE TABLE CategoryIndex (ID INTEGER, UID TEXT, Title TEXT, CategoryA TEXT, CategoryB TEXT, CategoryC TEXT)",
        "ImportantWord": "CREATE TABLE ImportantWord (UID TEXT, Title TEXT, Description TEXT)",
        "SearchIndex": "CREATE TABLE SearchIndex (ID INTEGER, ZenpouFlg INTEGER, Kana TEXT, Count TEXT, UIDCSV TEXT)",
        "ZenpouSearchIndex": "CREATE TABLE ZenpouSearchIndex (Kana TEXT, Count TEXT, UIDCSV TEXT)",
        "LinkInfo": ("CREATE TABLE LinkInfo (CurrentAppID TEXT, CurrentUID TEXT, ReferAppID TEXT, ReferUID TEXT, "
                     "ReferPageAnchor TEXT, Title TEXT, Parent TEXT)"),
    }
    if uid_exchange_from:
        # new-edition uid -> uid of the same page in the older edition (column named by its pkey)
        schema["UIDExchange"] = 'CREATE TABLE UIDExchange (UID TEXT, "%s" TEXT)' % uid_exchange_from
        rows["UIDExchange"] = [(p[0], "A" + p[0][1:]) for p in app_pages]
    about = [
        {"type": "html", "label": "凡例", "file": "hanrei.html"},
        {"type": "html", "label": "利用上のご注意", "file": "notice.html"},
        {"type": "html", "label": "ライセンス事項"},
        {"type": "category", "label": "カテゴリ"},
        {"type": "version", "label": "バージョン情報"},
    ]
    if uid_exchange_from:
        about.insert(0, {"type": "import", "label": "旧版からの引き継ぎ", "text": "サンプル診療マニュアル" + SAMPLE})
    files = {
        "%s.db" % pkey: database(rows, schema),
        "HEADER.DAT": HEADER.encode("utf-8"),
        "MAIN.DAT": main,
        "ADDRESS.DAT": address,
        "TEXTLINENUMBER.DAT": line_number_dat([p[0] for p in pages + [glossary]]),
        "IMAGE.DAT": gaiji_main,
        "IMAGEADDRESS.DAT": gaiji_address,
        "IMAGELINENUMBER.DAT": line_number_dat(["gaiji-1.png"]),
        "About.plist": plist_dicts(about),
        "About/hanrei.html": ("<html><body><h1>凡例</h1><p>%s 第%d版の凡例。</p></body></html>" % (SAMPLE, edition)).encode("utf-8"),
        "About/notice.html": ("<html><body><h1>利用上のご注意</h1><p>%s 診療には使えません。</p></body></html>" % SAMPLE).encode("utf-8"),
        "bigCategory.plist": plist_strings(["症候", "治療"]),
        "Category.plist": plist_dict_of_lists({"症候": ["全身症状", "神経症状", "呼吸器症状"], "治療": ["輸液"]}),
        "jumpCategory.plist": plist_strings(["症候"]),
    }
    if title == "on-call manual":
        files["%sDrug.db" % pkey] = drug_list_db()
    return files


def strip_tags(html):
    out, inside = [], False
    for ch in html:
        if ch == "<":
            inside = True
        elif ch == ">":
            inside = False
            out.append(" ")
        elif not inside:
            out.append(ch)
    return " ".join("".join(out).split())


# ------------------------------------------------------------------ 2. drug-therapy book and genericco

GROUPS = [
    # page uid, generic name, kana (katakana), efficacy (big category), word of its effect (Detail column 0)
    ("G001", "サンプロフェン", "サンプロフェン", "解熱鎮痛薬", "発熱"),
    ("G002", "テストシリン", "テストシリン", "抗菌薬", "感染症"),
    ("G003", "モデルゾラム", "モデルゾラム", "睡眠薬", "不眠"),
]
DRUGS = [
    # product name, group uid, kUID (product group), kikaku, yakka, rCode, YJ code, kID, generic flag, imprint, mark
    ("サンプロフェン錠100mg", "G001", "K001", "100mg1錠", 10.1, "600000001", "1149000F1001", "1", "0", "SP 100", "mark-a"),
    ("サンプロフェン錠100mg「見本」", "G001", "K001", "100mg1錠", 5.9, "600000002", "1149000F1002", "1", "1", "MH 101", "mark-b"),
    ("テストシリン錠250mg", "G002", "K002", "250mg1錠", 22.4, "600000003", "6131000F1001", "2", "0", "TC 250", "mark-a"),
    ("テストシリン錠250mg「見本」", "G002", "K002", "250mg1錠", 12.0, "600000004", "6131000F1002", "2", "1", "MH 250", "mark-b"),
    ("モデルゾラム錠0.25mg", "G003", "K003", "0.25mg1錠", 8.7, "600000005", "1124000F1001", "3", "0", "MZ 025", "mark-a"),
]


def yakka_rows():
    # UID (page), Kikaku, Generic, Zaikei (1 = internal use), kUID, rCode, YJCode, Name, kID, Reject, Yakka
    return [(d[1], d[3], d[8], "1", d[2], d[5], d[6], d[0], d[7], "0", d[4]) for d in DRUGS]


def iyaku_rows(line_of_page=None):
    # LineNumber (the page's line in the drug book, a serial number in genericco), UID (page), Kanji (product), kID,
    # Kikaku, Yakka, rCode, YJCode, kUID, Generic, Zaikei, Reject
    return [(line_of_page[d[1]] if line_of_page else i + 1, d[1], d[0], d[7], d[3], d[4], d[5], d[6], d[2], d[8], "1", "0")
            for i, d in enumerate(DRUGS)]


def drug_list_db():
    """<pkey>Drug.db: same-effect drugs, GenericID groups the products of one generic name."""
    group = {g[0]: g for g in GROUPS}
    return database({"DrugList": [(d[5], d[2], group[d[1]][1], d[0], d[1], d[8], group[d[1]][2]) for d in DRUGS]},
                    {"DrugList": "CREATE TABLE DrugList (rCode TEXT, kUID TEXT, Ippanmei TEXT, Shouhinmei TEXT, GenericID TEXT, "
                                 "IsGeneric TEXT, ShouhinmeiKana TEXT)"})


def drug_book(pkey):
    """Pages are the generic-name groups; identification codes are DisplayIndex rows with Print and Mark."""
    def body(g):
        # links in the forms the viewer routes: drug-same/<Detail column>/<word> (a detail search, the word URL-encoded
        # and without .html), drug-search/<word>.html (the drug search of the latest drug book)
        items = "".join("<li>%s %s %.1f円</li>" % (d[0], d[3], d[4]) for d in DRUGS if d[1] == g[0])
        return ('<h1>%s</h1><p>%s %sの説明文の見本。</p><ul>%s</ul><p><a href="drug-yakka/%s.html">薬価</a> '
                '<a href="drug-same/0/%s">同効薬</a> <a href="piDrug/%s.html">粉砕</a> <a href="drug-search/%s.html">製品を検索</a></p>'
                % (g[1], SAMPLE, g[3], items, g[0], urllib.parse.quote(g[4]), urllib.parse.quote(g[1]), g[1]))
    pages = [("TOC", "目次", "モクジ", "", "", "<h1>目次</h1>" + "".join('<p><a href="%s.html">%s</a></p>' % (g[0], g[1]) for g in GROUPS))] \
        + [(g[0], g[1], g[2], g[3], "", body(g)) for g in GROUPS]
    main, address = dat_pair([(i, p[5].encode("utf-8")) for i, p in enumerate(pages)])
    index = [di(i, p[0], p[1], p[2], p[3], p[4], parent="" if i == 0 else "TOC", print_=None, rank=i) for i, p in enumerate(pages)]
    # identification codes: Kana/Print hold the imprint, Mark the company mark; UID and Parent are the drug's page, which
    # a search result opens
    index += [di(len(pages) + i, d[1], d[0], d[9], "", "", parent=d[1], print_=d[9], mark=d[10]) for i, d in enumerate(DRUGS)]
    # more imprints of mark-b, so that a search of that mark has more than one page (25) of results
    index += [di(len(index) + i, "G002", DRUGS[3][0], "MH %03d" % (300 + i), "", "", parent="G002",
                 print_="MH %03d" % (300 + i), mark="mark-b") for i in range(26)]
    group = {g[0]: g for g in GROUPS}
    rows = {
        "DisplayIndex": index,
        "FullText": [(i, p[0], "0", strip_tags(p[5]), p[3], p[4]) for i, p in enumerate(pages)],
        "DrugUtilG": [(k, g, name) for k, g, name in sorted({(d[2], d[1], d[0]) for d in DRUGS if d[8] == "0"})],
        "Yakka": yakka_rows(),
        "Iyaku": iyaku_rows({g[0]: i + 1 for i, g in enumerate(GROUPS)}),
        "BigOrder": [(g[3], i + 1) for i, g in enumerate(GROUPS)],
        "FTSWords": [(g[0], i + 1, " ".join([g[1], g[2], g[3], "サンプルデータ"])) for i, g in enumerate(GROUPS)],
        # the viewer's index search (no Ugram table): one row per page, as in app_book
        "FTSIndex": [(g[1], g[0], " ".join(g[2]), i + 1, g[1]) for i, g in enumerate(GROUPS)],
        "FTSKikaku": [(d[1], " ".join([d[0], group[d[1]][2]]), d[0], group[d[1]][2], d[5]) for d in DRUGS],
        # adopted-drug search: the kana of each product, one character per token
        "UgramKikaku": [(d[1], d[5], d[0], " ".join(group[d[1]][2])) for d in DRUGS],
        # drug detail search: one column per DetailColName row, named by its index
        "Detail": [(g[0], "%sの効能の見本 %s" % (g[1], g[4]), "眠気 " + SAMPLE if i == 2 else "胃部不快感 " + SAMPLE)
                   for i, g in enumerate(GROUPS)],
        "DetailColName": [("効能・効果",), ("副作用",)],
        # porphyrization (powdering) information per product, searched by generic name; UID is the product's page
        "DisplayIndexFull": [(i + 1, d[1], d[0], group[d[1]][2], "", group[d[1]][1], group[d[1]][2], "0", "1",
                              "可" if d[8] == "0" else "不可", "粉砕の可否の見本 " + SAMPLE, d[5]) for i, d in enumerate(DRUGS)],
    }
    schema = {
        "DisplayIndex": DISPLAY_INDEX, "FullText": FULL_TEXT, "Iyaku": IYAKU,
        "DrugUtilG": "CREATE TABLE DrugUtilG (kUID TEXT, UID TEXT, DrugName TEXT)",
        "Yakka": ("CREATE TABLE Yakka (UID TEXT, Kikaku TEXT, Generic TEXT, Zaikei TEXT, kUID TEXT, rCode TEXT, YJCode TEXT, "
                  "Name TEXT, kID TEXT, Reject TEXT, Yakka REAL)"),
        "BigOrder": "CREATE TABLE BigOrder (Big TEXT, Num INTEGER)",
        "FTSWords": "CREATE VIRTUAL TABLE FTSWords USING fts4 (UID, LineNumber, Words)",
        "FTSIndex": "CREATE VIRTUAL TABLE FTSIndex USING fts4 (Word, UID, Search, LineNumber, Words)",
        "FTSKikaku": "CREATE VIRTUAL TABLE FTSKikaku USING fts4 (UID, Words, KikakuName, KikakuKana, rCode)",
        "UgramKikaku": "CREATE VIRTUAL TABLE UgramKikaku USING fts4 (UID, rCode, KikakuName, Kana)",
        "Detail": 'CREATE TABLE Detail (UID TEXT, "0" TEXT, "1" TEXT)',
        "DetailColName": "CREATE TABLE DetailColName (Name TEXT)",
        "DisplayIndexFull": ("CREATE TABLE DisplayIndexFull (LineNumber INTEGER, UID TEXT, PName TEXT, PNameKana TEXT, "
                             "PNameEn TEXT, GName TEXT, GNameKana TEXT, PageAnchor TEXT, Visible TEXT, Powder TEXT, "
                             "FullText TEXT, rCode TEXT)"),
    }
    return {
        "%s.db" % pkey: database(rows, schema),
        "%sDrug.db" % pkey: drug_list_db(),
        "HEADER.DAT": HEADER.encode("utf-8"),
        "MAIN.DAT": main,
        "ADDRESS.DAT": address,
        "TEXTLINENUMBER.DAT": line_number_dat([p[0] for p in pages]),
        "companyMark.plist": plist_strings(["mark-a", "mark-b", "nothing"]),
        "MARK/mark-a.png": png(24, 24, (200, 60, 60)),
        "MARK/mark-b.png": png(24, 24, (60, 120, 200)),
        "MARK/nothing.png": png(24, 24, (150, 150, 150)),
        # the About tree: a sub-list (its items one level deeper), the settings, the answer reset
        "About.plist": plist("<array>\n" + "\n".join([
            '<dict><key>type</key><string>html</string><key>label</key><string>ライセンス事項</string></dict>',
            '<dict><key>type</key><string>list</string><key>label</key><string>付録</string><key>list</key><array>'
            '<dict><key>type</key><string>html</string><key>label</key><string>凡例</string><key>file</key><string>hanrei.html</string></dict>'
            '</array></dict>',
            '<dict><key>type</key><string>category</string><key>label</key><string>カテゴリ</string></dict>',
            '<dict><key>type</key><string>incremental</string><key>label</key><string>インクリメンタル検索</string></dict>',
            '<dict><key>type</key><string>reset</string><key>label</key><string>解答のリセット</string></dict>',
            '<dict><key>type</key><string>version</string><key>label</key><string>バージョン情報</string></dict>']) + "\n</array>"),
        "About/hanrei.html": ("<html><body><h1>凡例</h1><p>%s 薬剤の見かたの凡例。</p></body></html>" % SAMPLE).encode("utf-8"),
        "bigCategory.plist": plist_strings([g[3] for g in GROUPS]),
    }


def genericco_book(pkey):
    """Generic comparison: a DisplayIndex row per generic-name group, Iyaku rows per product of it."""
    rows = {
        "DisplayIndex": [di(i + 1, g[0], g[1], g[2], g[3], "", rank=i) for i, g in enumerate(GROUPS)],
        "Iyaku": iyaku_rows(),
    }
    return {"%s.db" % pkey: database(rows, {"DisplayIndex": DISPLAY_INDEX, "Iyaku": IYAKU})}


# ------------------------------------------------------------------ 3. image e-book, 4. PDF e-book

def ebook_database(titles, sentences, toc=2, related=3):
    """Info (toc page, related (index) page, left-opening flag), Page, Link, WordRect, Keyword, FullText (fts4), Related.

    Page numbers are 0-based, as the viewers use them (page n is image "<n+1>.png" / PDF page n); Nombre is the
    printed page number."""
    word_page = next(i for i, s in enumerate(sentences) if "心電図" in s)
    rows = {
        "Info": [(str(toc), str(related), "false")],
        "Page": [(i, str(i + 1), t, "120", "160") for i, t in enumerate(titles)],
        # a link on the page before the word's page to that page (URL = page number), with its rectangle in page
        # pixels (AX/AY are read first)
        "Link": [(1, word_page - 1, "12", "12", "100", "100", "96", "16", str(word_page), titles[word_page])],
        "WordRect": [(1, word_page, "心電図", "12", "12", "16", "16", "80", "16")],
        "Keyword": [(word_page, "心電図", "シンデンズ")],
        "FullText": [(str(i), s, s) for i, s in enumerate(sentences)],  # Page as text: FullTextAndPageEntity reads a String
        "Related": [(str(word_page + 1), "心電図 波形")],
    }
    schema = {
        "Info": "CREATE TABLE Info (TOC TEXT, Related TEXT, LeftFlg TEXT)",
        "Page": "CREATE TABLE Page (Page INTEGER, Nombre TEXT, Title TEXT, Width TEXT, Height TEXT)",
        "Link": ("CREATE TABLE Link (ID INTEGER, Page INTEGER, AX TEXT, X TEXT, AY TEXT, Y TEXT, Width TEXT, Height TEXT, "
                 "URL TEXT, Word TEXT)"),
        "WordRect": ("CREATE TABLE WordRect (ID INTEGER, Page INTEGER, Word TEXT, AX TEXT, X TEXT, AY TEXT, Y TEXT, Width TEXT, "
                     "Height TEXT)"),
        "Keyword": "CREATE TABLE Keyword (Page INTEGER, Kanji TEXT, Kana TEXT)",
        "FullText": "CREATE VIRTUAL TABLE FullText USING fts4 (Page, Sentence, Words)",
        "Related": "CREATE TABLE Related (Nombre TEXT, Words TEXT)",
    }
    return database(rows, schema)


def image_ebook(pkey):
    titles = ["表紙", "はじめに", "第1章 心電図の見本", "第2章 胸部X線の見本"]
    colours = [(70, 110, 160), (90, 150, 90), (170, 120, 60), (140, 80, 140)]
    main, address = dat_pair([(i, png(120, 160, colours[i], i + 1)) for i in range(len(titles))])
    sentences = ["表紙 サンプルデータ", "はじめに この本は サンプルデータ です", "心電図 波形の見本 サンプルデータ", "胸部 画像の見本 サンプルデータ"]
    return {
        "%s.db" % pkey: ebook_database(titles, sentences),  # renamed to <md5(pkey)>.db by the app's unarchiver
        "MAIN.DAT": main,
        "ADDRESS.DAT": address,
        "LINENUMBER.DAT": line_number_dat(["%d.png" % (i + 1) for i in range(len(titles))]),
    }


def pdf_ebook(pkey):
    # the contents page (1) links to the word's page (2); the index is the last page
    titles = ["表紙", "目次", "心電図の見本", "索引"]
    sentences = ["表紙 サンプルデータ", "目次 サンプルデータ", "心電図 波形の見本 サンプルデータ", "索引 サンプルデータ"]
    return {
        "%s.db" % pkey: ebook_database(titles, sentences, toc=1, related=3),
        hashlib.md5(pkey.encode()).hexdigest() + ".pdf": pdf_pages("Sample PDF book", len(titles)),
    }


# ------------------------------------------------------------------ 5. trial book

def trial_book(pkey):
    files = app_book(pkey, "trial", 1)
    files["trial.db"] = database({"invalidUID": [("A004",)]}, {"invalidUID": "CREATE TABLE invalidUID (UID TEXT)"})
    files["trial.txt"] = ("体験版です%s。「脱水の補液」は製品版でお読みください。" % SAMPLE).encode("utf-8")
    return files


# ------------------------------------------------------------------ 6. relation data

def relation_book(pkey):
    """ProductKey.relation: only <pkey>.db with LinkInfo, read for every page of every book (TodoRepository isRelation /
    getRelations: CurrentAppID/CurrentUID = the page, ReferAppID = an installed book). Parent "-" shows the title alone."""
    rows = {"LinkInfo": [("500001", "A001", "500001", "A003", "0", "咳の診かた", "-"),
                         ("500001", "A001", "500001", "A004", "0", "脱水の補液", "治療")]}
    schema = {"LinkInfo": ("CREATE TABLE LinkInfo (CurrentAppID TEXT, CurrentUID TEXT, ReferAppID TEXT, ReferUID TEXT, "
                           "ReferPageAnchor TEXT, Title TEXT, Parent TEXT)")}
    return {"%s.db" % pkey: database(rows, schema)}


# ------------------------------------------------------------------ 7. adopted-drug data

def adopt_drug_book(pkey):
    """ProductKey.adoptDrug: <pkey>.db, the drug list of the adopted-drug screen (infra/database/adoptdrug): the drugs of
    the drug book (DRUGS, same rCodes), classified by their YJ code: big category = its first 2 digits, middle = 3,
    small = 4. BigOrder is the display position (the list's drag moves it)."""
    bigs = {"11": "中枢神経系用薬", "61": "抗生物質製剤"}
    mids = {"112": "催眠鎮静剤，抗不安剤", "114": "解熱鎮痛消炎剤", "613": "主としてグラム陽性・陰性菌に作用するもの"}
    smalls = {"1124": "ベンゾジアゼピン系", "1149": "その他の解熱鎮痛消炎剤", "6131": "ペニシリン系"}
    group = {g[0]: g for g in GROUPS}
    rows = {
        "BigCategory": [(int(k), v, i) for i, (k, v) in enumerate(bigs.items())],
        "MidCategory": [(int(k), int(k[:2]), v) for k, v in mids.items()],
        "SmallCategory": list(smalls.items()),
        # rCode, YJ code, UID (the drug book's page), generic name (kana, kanji), product (kana, kanji), generic flag,
        # dosage form (1 = internal use), small category
        "SaiyouIndex": [(d[5], d[6], d[1], group[d[1]][2], group[d[1]][1], group[d[1]][2], d[0], d[8], "1", d[6][:4])
                        for d in DRUGS],
    }
    schema = {
        "BigCategory": "CREATE TABLE BigCategory (BigID INTEGER, BigItem TEXT, BigOrder INTEGER)",
        "MidCategory": "CREATE TABLE MidCategory (MidID INTEGER, BigID INTEGER, MidItem TEXT)",
        "SmallCategory": "CREATE TABLE SmallCategory (SmallID TEXT, SmallItem TEXT)",
        "SaiyouIndex": ("CREATE TABLE SaiyouIndex (rCode TEXT, yjCode TEXT, UID TEXT, IppanKana TEXT, IppanKanji TEXT, "
                        "ShouhinKana TEXT, ShouhinKanji TEXT, Generic TEXT, Zaikei TEXT, SmallID TEXT)"),
    }
    return {"%s.db" % pkey: database(rows, schema)}


# ------------------------------------------------------------------ catalogue

BOOKS = [
    # pkey, kind, title, name (en), copyright, version, maker, trial period (days)
    ("500001", "product", "サンプル診療マニュアル" + SAMPLE, "Sample Clinical Manual", "Sample Publisher", 1,
     lambda k: app_book(k, "manual", 1), 0),
    ("500002", "product", "サンプル診療マニュアル 第2版" + SAMPLE, "Sample Clinical Manual 2nd", "Sample Publisher", 2,
     lambda k: app_book(k, "manual", 2, uid_exchange_from="500001"), 0),
    ("400300", "product", "今日の治療薬 サンプル" + SAMPLE, "Sample Drug Therapy", "Sample Publisher", 1, drug_book, 0),
    # an older edition (pkey below 400249): the viewer opens its drug prices in the 2010 form
    ("400200", "product", "今日の治療薬 サンプル旧版" + SAMPLE, "Sample Drug Therapy (older)", "Sample Publisher", 1, drug_book, 0),
    # a title (and pkey below 400285) for which the viewer opens same-effect drugs from a drug/<generic>.html link
    ("400280", "product", "サンプル当直医マニュアル" + SAMPLE, "Sample On-call Manual", "Sample Publisher", 1,
     lambda k: app_book(k, "on-call manual", 1), 0),
    ("400106", "product", "ジェネリック比較 サンプル" + SAMPLE, "Sample Generic Comparison", "Sample Publisher", 1, genericco_book, 0),
    ("9784000000011", "product", "サンプル画像ブック" + SAMPLE, "Sample Image Book", "Sample Publisher", 1, image_ebook, 0),
    ("9784000000028", "product", "サンプルPDFブック" + SAMPLE, "Sample PDF Book", "Sample Publisher", 1, pdf_ebook, 0),
    ("900001", "product", "関連項目データ" + SAMPLE, "Sample Relation Data", "Sample Publisher", 1, relation_book, 0),
    ("900004", "product", "採用薬データ" + SAMPLE, "Sample Adopted Drug Data", "Sample Publisher", 1, adopt_drug_book, 0),
    ("500010", "trial", "サンプル看護ハンドブック 体験版" + SAMPLE, "Sample Nursing Handbook", "Sample Publisher", 1, trial_book, 30),
]


def main():
    out = sys.argv[1]
    os.makedirs(out, exist_ok=True)
    lines = ["# pkey\tkind\ttitle\tnameEn\tcopyright\tversion\tzip\ttrialPeriod"]
    for pkey, kind, title, name_en, copyright_, version, make, trial_period in BOOKS:
        zip_name = "%s-%s.zip" % (kind, pkey)
        write_zip(os.path.join(out, zip_name), make(pkey))
        lines.append("\t".join([pkey, kind, title, name_en, copyright_, str(version), zip_name, str(trial_period)]))
    with open(os.path.join(out, "catalogue.tsv"), "w", encoding="utf-8") as f:
        f.write("\n".join(lines) + "\n")


if __name__ == "__main__":
    main()
