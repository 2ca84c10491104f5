#!/usr/bin/env python3
"""Writes src/main/assets/Incremental.db: a small sample of the bundled keyword-suggestion database
that the splash extracts (AppRepositoryImpl.extractIncrementalDatabase) and the search's keyword
suggestions read (infra/database/incremental/dao/WordsJoinCountDao): an fts4 table `words` (word,
hira, kana, roman) and a `count` table (cnt) joined on rowid. Sample data only: the words of the
stand-in's sample books."""
import os
import sqlite3
import sys

WORDS = [
    # word, hiragana, katakana, roman, count
    ("脈拍", "みゃくはく", "ミャクハク", "myakuhaku", 30),
    ("発熱", "はつねつ", "ハツネツ", "hatsunetsu", 50),
    ("頭痛", "ずつう", "ズツウ", "zutsuu", 40),
    ("心電図", "しんでんず", "シンデンズ", "shindenzu", 20),
    ("サンプロフェン", "さんぷろふぇん", "サンプロフェン", "sanpurofen", 10),
]

out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(os.path.dirname(__file__), "..", "src", "main", "assets", "Incremental.db")
if os.path.exists(out):
    os.remove(out)
db = sqlite3.connect(out)
db.execute("CREATE VIRTUAL TABLE words USING fts4(word, hira, kana, roman)")
db.execute("CREATE TABLE count (cnt INTEGER)")
for i, (word, hira, kana, roman, cnt) in enumerate(WORDS, 1):
    db.execute("INSERT INTO words (rowid, word, hira, kana, roman) VALUES (?, ?, ?, ?, ?)", (i, word, hira, kana, roman))
    db.execute("INSERT INTO count (rowid, cnt) VALUES (?, ?)", (i, cnt))
db.commit()
db.execute("VACUUM")
db.close()
