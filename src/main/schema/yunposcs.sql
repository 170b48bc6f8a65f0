-- Schema of the exchange upload database (yunposcs): the bill tables and tablelist, the list
-- of tables in the package. Built into res/raw by rawdb.py.

CREATE TABLE tablelist (
    name TEXT PRIMARY KEY,
    field TEXT,
    sql TEXT,
    val TEXT
);

CREATE TABLE td_ls_1 (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    dh TEXT,
    rq TEXT,
    id_bill_origin TEXT,
    id_lszd TEXT,
    id_lsjb TEXT,
    id_hy TEXT,
    zk REAL,
    je_yhzd REAL,
    je_yh_mxtotal REAL,
    je_yh_total REAL,
    je_ys_mxtotal REAL,
    je_mxtotal REAL,
    je_ys REAL,
    je_ss REAL,
    je_zh REAL,
    je_cl REAL,
    jf_sp_mxtotal REAL,
    jf_yd_mxtotal REAL,
    id_jbr TEXT,
    id_user TEXT,
    bz TEXT,
    bm_djlx TEXT,
    bm_djlx_origin TEXT,
    rq_create TEXT,
    flag_type INTEGER,
    softversion TEXT,
    paihao TEXT
);

CREATE TABLE td_ls_2 (
    id TEXT PRIMARY KEY,
    dj_tj REAL,
    id_shop TEXT,
    id_bill TEXT,
    xh INTEGER,
    id_shopsp TEXT,
    id_sp TEXT,
    dw TEXT,
    sl REAL,
    dj REAL,
    dj_hy REAL,
    dj_ls REAL,
    je REAL,
    zk REAL,
    je_zk REAL,
    je_yh REAL,
    je_yh_total REAL,
    je_yh_fp REAL,
    je_ys REAL,
    sl_cx REAL,
    id_billcx TEXT,
    rulename_cx TEXT,
    je_yh_cx REAL,
    sl_cx_zsz REAL,
    id_billcx_zsz TEXT,
    je_yh_cx_zsz REAL,
    rulename_cx_zsz TEXT,
    jf_sp REAL,
    jf_yd REAL,
    rq_create TEXT,
    bz TEXT,
    id_timecard TEXT,
    je_payyh_fp REAL
);

CREATE TABLE td_ls_sk (
    id_shop TEXT,
    id TEXT PRIMARY KEY,
    id_bill TEXT,
    xh INTEGER,
    id_pay TEXT,
    je REAL,
    flag_sk TEXT,
    dh_pay TEXT,
    id_hy TEXT,
    membercard TEXT,
    je_ye REAL,
    rq_create TEXT,
    id_yhq TEXT,
    bm_yhq TEXT
);

-- The tables an exchange package carries: the server fills them on Init, and a query package
-- sends each one's highest nlast (val).
INSERT INTO tablelist (name) VALUES ('tb_shop'), ('tb_shopsp'), ('tb_sp_barcode'), ('tb_sp_tj'), ('tb_sp_pic'),
    ('tb_spfl'), ('tb_sp_bh_parm'), ('tb_sp_ph_parm'), ('tb_kh_sp'), ('tb_user'), ('tb_hy'), ('tb_hyfl'),
    ('tb_hy_jfrule'), ('tb_pay'), ('tb_pay_config'), ('ts_parm'), ('ts_parm_pos'), ('ts_parm_shop'),
    ('ts_parm_terrace'), ('ts_lszd'), ('ts_execsql'), ('selfstore_rfid'), ('selfstore_config'),
    ('tb_promote'), ('tb_promote_shop'), ('tb_promote_sort'), ('tb_promote_largess');
