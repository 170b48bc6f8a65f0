#!/usr/bin/env python3
"""Builds the SQLite files that DBManager copies from res/raw (R.raw.yunpos, yunposcs, yunpos_ys)
from the SQL scripts beside this file. Usage: rawdb.py [out_dir] (default: src/main/res/raw)."""
import os
import sqlite3
import sys

here = os.path.dirname(os.path.abspath(__file__))
out = sys.argv[1] if len(sys.argv) > 1 else os.path.join(here, '..', 'res', 'raw')
# raw name -> script; yunpos_ys is a second, untouched copy of the shop database
dbs = {'yunpos': 'yunpos.sql', 'yunpos_ys': 'yunpos.sql', 'yunposcs': 'yunposcs.sql'}
os.makedirs(out, exist_ok=True)
for name, script in dbs.items():
    path = os.path.join(out, name + '.db')
    if os.path.exists(path):
        os.remove(path)
    con = sqlite3.connect(path)
    with open(os.path.join(here, script), encoding='utf-8') as f:
        con.executescript(f.read())
    con.commit()
    con.close()
