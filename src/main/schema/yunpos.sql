-- Schema of the bundled database, one table per ORM bean (bean/db), with the columns the
-- upgrade steps in DBManager add. Built into res/raw by rawdb.py.

CREATE TABLE selfstore_config (
    id TEXT PRIMARY KEY,
    id_masteruser TEXT,
    id_shop TEXT,
    flag_state INTEGER,
    flag_delete INTEGER,
    nlast INTEGER
);

CREATE TABLE selfstore_rfid (
    id_masteruser TEXT,
    rfid TEXT PRIMARY KEY,
    id_shopsp TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast INTEGER
);

CREATE TABLE tablelist (
    name TEXT PRIMARY KEY,
    field TEXT,
    sql TEXT,
    val TEXT
);

CREATE TABLE tb_buy_time_card_pay (
    id TEXT PRIMARY KEY,
    id_time_card_flow TEXT,
    id_pay TEXT,
    je_pay REAL,
    rq_create TEXT,
    flag_paytype INTEGER,
    dh_pay TEXT,
    id_yhq TEXT,
    bm_yhq TEXT,
    sort_id INTEGER
);

CREATE TABLE Tb_ck (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    mc TEXT,
    flag_stop TEXT,
    rq_create TEXT,
    nlast INTEGER
);

CREATE TABLE tb_gys (
    id TEXT PRIMARY KEY,
    bm TEXT,
    mc TEXT,
    id_gysfl TEXT,
    companytel TEXT,
    zjm TEXT,
    tel TEXT,
    lxr TEXT,
    email TEXT,
    zipcode TEXT,
    address TEXT,
    flag_state INTEGER,
    bz TEXT,
    id_create TEXT,
    rq_create TEXT,
    id_edit TEXT,
    rq_edit TEXT,
    flag_delete INTEGER,
    id_shop TEXT,
    nlast INTEGER
);

CREATE TABLE tb_gysfl (
    id TEXT PRIMARY KEY,
    id_masteruser TEXT,
    bm TEXT,
    mc TEXT,
    path TEXT,
    id_farther TEXT,
    sort_id INTEGER,
    id_create TEXT,
    rq_create TEXT,
    id_edit TEXT,
    rq_edit TEXT,
    flag_delete INTEGER,
    nlast INTEGER
);

CREATE TABLE tb_hy (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_shop_create TEXT,
    id_hyfl TEXT,
    membercard TEXT,
    MMno TEXT,
    name TEXT,
    phone TEXT,
    tel TEXT,
    qq TEXT,
    email TEXT,
    address TEXT,
    zipcode TEXT,
    credentialno TEXT,
    flag_sex INTEGER,
    birthday TEXT,
    flag_nl INTEGER,
    hysr TEXT,
    flag_yhlx INTEGER,
    zk REAL,
    flag_cz INTEGER,
    flag_jf INTEGER,
    flag_stop INTEGER,
    phoneverify INTEGER,
    rq_b TEXT,
    rq_e TEXT,
    rq_create TEXT,
    flag_delete INTEGER,
    nlast INTEGER
);

CREATE TABLE tb_hy_jfrule (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    sort_id INTEGER,
    day_b TEXT,
    day_e TEXT,
    id_object TEXT,
    style TEXT,
    id_hyfl TEXT,
    weeks TEXT,
    je_min REAL,
    je REAL,
    jf REAL,
    flag_digitlx INTEGER,
    flag_jf TEXT,
    flag_cxjf INTEGER,
    flag_hyjjf TEXT,
    flag_delete TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast TEXT,
    je_cx REAL
);

CREATE TABLE tb_hy_timecard (
    id TEXT PRIMARY KEY,
    mc TEXT,
    sort_id TEXT,
    id_sp TEXT,
    dj_xs REAL,
    times TEXT,
    flag_use INTEGER,
    use_ts TEXT,
    day_b TEXT,
    day_e TEXT,
    rq_create TEXT,
    flag_delete INTEGER,
    nlast TEXT,
    id_interface TEXT,
    isCheck INTEGER
);

CREATE TABLE tb_hyfl (
    id TEXT PRIMARY KEY,
    bm TEXT,
    sort_id INTEGER,
    mc TEXT,
    flag_yhlx INTEGER,
    flag_jf INTEGER,
    zk TEXT,
    flag_cz INTEGER,
    rq_create TEXT,
    nlast TEXT,
    flag_delete INTEGER
);

CREATE TABLE tb_kh (
    id TEXT PRIMARY KEY,
    bm TEXT,
    mc TEXT,
    id_khfl TEXT,
    companytel TEXT,
    flag_djlx INTEGER,
    zjm TEXT,
    tel TEXT,
    lxr TEXT,
    email TEXT,
    zipcode TEXT,
    address TEXT,
    je_xyed REAL,
    je_xyed_temp REAL,
    rq_xyed_temp_b TEXT,
    rq_xyed_temp_e TEXT,
    id_shop_relate TEXT,
    flag_state INTEGER,
    bz TEXT,
    id_create TEXT,
    rq_create TEXT,
    id_edit TEXT,
    rq_edit TEXT,
    flag_delete INTEGER,
    nlast INTEGER
);

CREATE TABLE tb_kh_sp (
    id TEXT PRIMARY KEY,
    id_kh TEXT,
    id_sp TEXT,
    dj_pf REAL,
    flag_delete INTEGER,
    nlast TEXT,
    bz TEXT,
    id_masteruser TEXT,
    id_create TEXT,
    rq_create TEXT,
    id_edit TEXT,
    rq_edit TEXT
);

CREATE TABLE tb_pay (
    id TEXT PRIMARY KEY,
    mc TEXT,
    flag_type INTEGER,
    flag_stop INTEGER,
    rq_create TEXT,
    nlast TEXT,
    nlast_long TEXT,
    sort_id TEXT,
    flag_default TEXT,
    flag_cz INTEGER,
    flag_notk INTEGER,
    flag_tqx INTEGER,
    flag_nojf INTEGER,
    drawable_int INTEGER
);

CREATE TABLE tb_pay_config (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    flag_type INTEGER,
    parmcode TEXT,
    parmname TEXT,
    parmvalue TEXT,
    nlast TEXT
);

CREATE TABLE tb_pos_function (
    id TEXT PRIMARY KEY,
    bm TEXT,
    mc TEXT,
    version TEXT,
    flag_system INTEGER,
    functiondescribe TEXT,
    flag_type INTEGER,
    flag_stop INTEGER,
    regex TEXT,
    sort_id TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast TEXT
);

CREATE TABLE tb_promote (
    id TEXT PRIMARY KEY,
    id_bill TEXT,
    id_billmx TEXT,
    sort_id TEXT,
    day_b TEXT,
    day_e TEXT,
    time_b TEXT,
    time_e TEXT,
    yxj TEXT,
    weeks TEXT,
    days TEXT,
    rule_name TEXT,
    id_object TEXT,
    style TEXT,
    examine TEXT,
    preferential TEXT,
    strategy TEXT,
    sl_largess_1 TEXT,
    sl_largess_2 TEXT,
    sl_largess_3 TEXT,
    condition_1 TEXT,
    condition_2 TEXT,
    condition_3 TEXT,
    result_1 TEXT,
    result_2 TEXT,
    result_3 TEXT,
    zh_group TEXT,
    sl_billxl REAL,
    flag_zsz INTEGER,
    flag_moling INTEGER,
    flag_stop INTEGER,
    id_hyfl_list TEXT,
    id_create TEXT,
    rq_create TEXT,
    flag_delete INTEGER,
    nlast TEXT
);

CREATE TABLE tb_promote_largess (
    flag_delete INTEGER,
    id TEXT PRIMARY KEY,
    id_bill TEXT,
    zs_group TEXT,
    id_sp TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast TEXT
);

CREATE TABLE tb_promote_shop (
    flag_delete INTEGER,
    id TEXT PRIMARY KEY,
    id_bill TEXT,
    id_shop TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast TEXT
);

CREATE TABLE tb_promote_sort (
    id TEXT PRIMARY KEY,
    id_create TEXT,
    nlast TEXT,
    rq_create TEXT,
    sort_id TEXT,
    style TEXT
);

CREATE TABLE tb_role (
    flag_type INTEGER,
    flag_update INTEGER,
    id TEXT PRIMARY KEY,
    name TEXT,
    nlast INTEGER,
    rq_create TEXT
);

CREATE TABLE tb_role_dataauthority (
    flag_delete INTEGER,
    flag_lx TEXT,
    id TEXT PRIMARY KEY,
    id_role TEXT,
    nlast TEXT
);

CREATE TABLE tb_role_pos_function (
    flag_use INTEGER,
    id_role TEXT,
    id_pos_function TEXT,
    maxvalue TEXT,
    minvalue TEXT,
    id_create TEXT,
    rq_create TEXT,
    nlast TEXT
);

CREATE TABLE tb_shop (
    address TEXT,
    bm TEXT,
    fax TEXT,
    flag_state INTEGER,
    flag_type INTEGER,
    id_shop_ps TEXT,
    init_date TEXT,
    lxr TEXT,
    nlast INTEGER,
    phone TEXT,
    qq TEXT,
    rq_create TEXT,
    tel TEXT,
    wx TEXT,
    zipcode TEXT,
    email TEXT,
    id TEXT PRIMARY KEY,
    mc TEXT
);

CREATE TABLE tb_shopsp (
    barcode TEXT,
    bm TEXT,
    bz TEXT,
    color TEXT,
    dj_hy REAL,
    dj_hy2 REAL,
    dj_hy3 REAL,
    dj_jh REAL,
    dj_ls REAL,
    dw TEXT,
    flag_czfs TEXT,
    flag_state INTEGER,
    gg TEXT,
    id_gys TEXT,
    id_kcsp TEXT,
    id_shop TEXT,
    id_shop_create TEXT,
    id_spfl TEXT,
    id_xtsp TEXT,
    mc TEXT,
    nlast INTEGER,
    rq_create TEXT,
    rq_tj_b TEXT,
    rq_tj_e TEXT,
    rq_tj_hy_b TEXT,
    rq_tj_hy_e TEXT,
    scrq TEXT,
    size TEXT,
    zhl REAL,
    zjm TEXT,
    id TEXT PRIMARY KEY,
    id_sp TEXT,
    dj_ls_min REAL,
    cd TEXT,
    yxq TEXT,
    dj_ps REAL,
    dj_pf REAL,
    dj_pf2 REAL,
    dj_pf3 REAL,
    dj_pf4 REAL,
    flag_delete INTEGER,
    flag_nojf INTEGER,
    flag_nozk INTEGER,
    flag_type INTEGER,
    dj_tj REAL,
    dj_tj_hy REAL,
    flag_tj INTEGER
);

CREATE TABLE Tb_sp_barcode (
    barcode TEXT,
    flag_delete TEXT,
    flag_master TEXT,
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_sp TEXT,
    nlast TEXT
);

CREATE TABLE tb_sp_bh_parm (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_sp TEXT,
    flag_bh TEXT,
    id_sp_bh TEXT,
    flag_delete TEXT,
    nlast TEXT,
    rq_create TEXT
);

CREATE TABLE tb_sp_ph_parm (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_sp TEXT,
    id_sp_ph TEXT,
    sl_ph_min TEXT,
    sl_ph_max TEXT,
    flag_delete TEXT,
    nlast TEXT,
    rq_create TEXT
);

CREATE TABLE tb_sp_pic (
    id TEXT PRIMARY KEY,
    id_sp TEXT,
    pic_path TEXT,
    flag_delete TEXT,
    nlast TEXT
);

CREATE TABLE tb_sp_tj (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_sp TEXT,
    flag_tjlx TEXT,
    dj_tj REAL,
    zk REAL,
    rq_b TEXT,
    rq_e TEXT,
    flag_stop INTEGER,
    rq_create TEXT,
    nlast INTEGER
);

CREATE TABLE tb_spfl (
    id TEXT PRIMARY KEY,
    bm TEXT,
    mc TEXT,
    id_father TEXT,
    path TEXT,
    flag_delete INTEGER,
    bz TEXT,
    rq_create TEXT,
    nlast INTEGER,
    sort_id INTEGER,
    flag_notouch INTEGER,
    flag_noczkpay INTEGER
);

CREATE TABLE tb_user (
    id TEXT PRIMARY KEY,
    username TEXT,
    password TEXT,
    name TEXT,
    bm TEXT,
    companyname TEXT,
    flag_sex INTEGER,
    job TEXT,
    qq TEXT,
    email TEXT,
    phone TEXT,
    tel TEXT,
    fax TEXT,
    flag_state INTEGER,
    flag_master INTEGER,
    flag_industry INTEGER,
    bz TEXT,
    rq_create TEXT,
    nlast INTEGER,
    id_shop TEXT,
    version INTEGER
);

CREATE TABLE tb_user_role (
    id_user TEXT,
    id_role TEXT,
    id_create TEXT,
    rq_create TEXT,
    flag_delete INTEGER,
    nlast INTEGER
);

CREATE TABLE td_kc_pd_1 (
    id_shop TEXT,
    id TEXT PRIMARY KEY,
    dh TEXT,
    rq TEXT,
    id_ck TEXT,
    id_lszd TEXT,
    id_user TEXT,
    bz_bill TEXT,
    rq_create TEXT,
    n_last INTEGER,
    flag_finish INTEGER
);

CREATE TABLE td_kc_pd_2 (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_bill TEXT,
    xh INTEGER,
    id_sp TEXT,
    sl REAL,
    sl_kc REAL,
    bz TEXT,
    rq_create TEXT,
    dj_ls REAL,
    mc TEXT,
    barcode TEXT,
    dw TEXT,
    id_kcsp TEXT,
    color TEXT,
    size TEXT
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

CREATE TABLE td_ls_1c (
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

CREATE TABLE td_ls_2c (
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

CREATE TABLE td_ls_bc (
    id_gsjg TEXT,
    id TEXT PRIMARY KEY,
    id_device TEXT,
    id_user TEXT,
    je_xs REAL,
    bs_xs INTEGER,
    je_th REAL,
    bs_th INTEGER,
    rq_b TEXT,
    rq_e TEXT,
    je_byj REAL,
    je_cz REAL,
    bs_cz INTEGER,
    flag_finish INTEGER,
    rq_create TEXT,
    id_bc TEXT,
    nlast INTEGER
);

CREATE TABLE td_ls_bc_recode (
    id_gsjg TEXT,
    id TEXT PRIMARY KEY,
    flag_ywlx TEXT,
    id_jsfs TEXT,
    je REAL,
    bs INTEGER,
    rq_create TEXT,
    id_bill TEXT,
    nlast INTEGER
);

CREATE TABLE td_ls_jb_1 (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_lszd TEXT,
    id_user TEXT,
    rq_firstbill TEXT,
    rq_lastbill TEXT,
    je_xs REAL,
    je_xsth REAL,
    bs_xs INTEGER,
    bs_xsth INTEGER,
    je_backup REAL,
    flag_jb INTEGER,
    je_cz REAL,
    bs_cz INTEGER,
    rq_create TEXT,
    rq TEXT,
    rq_jb TEXT,
    je_timecard REAL,
    bs_timecard INTEGER
);

CREATE TABLE td_ls_jb_2 (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    id_bill TEXT,
    xh INTEGER,
    je REAL,
    id_pay TEXT,
    flag_type INTEGER,
    rq_create TEXT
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

CREATE TABLE td_ls_skc (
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

CREATE TABLE ts_exception (
    id TEXT PRIMARY KEY,
    rq_create TEXT,
    id_bill TEXT,
    dh TEXT,
    flag_type TEXT,
    bz TEXT,
    flag_solved REAL,
    dh_trade_no TEXT,
    error_string TEXT,
    try_number INTEGER,
    json_string TEXT
);

CREATE TABLE ts_execsql (
    id TEXT PRIMARY KEY,
    id_masteruser TEXT,
    id_shop TEXT,
    execsql TEXT,
    rq_create TEXT,
    nlast INTEGER
);

CREATE TABLE ts_lszd (
    id_shop TEXT,
    id TEXT PRIMARY KEY,
    computer TEXT,
    ip TEXT,
    os TEXT,
    mac TEXT,
    osversion TEXT,
    screen TEXT,
    hardware TEXT,
    flag_stop INTEGER,
    rq_create TEXT,
    nlast INTEGER
);

CREATE TABLE ts_parm (
    id TEXT PRIMARY KEY,
    parmcode TEXT,
    parmname TEXT,
    parmvalue TEXT,
    nlast INTEGER
);

CREATE TABLE ts_parm_pos (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    parmcode TEXT,
    parmname TEXT,
    parmvalue TEXT,
    flag_editstyle INTEGER,
    flag_updatetype INTEGER,
    sort_id INTEGER,
    nlast INTEGER
);

CREATE TABLE ts_parm_shop (
    id TEXT PRIMARY KEY,
    id_shop TEXT,
    parmcode TEXT,
    parmname TEXT,
    parmvalue TEXT,
    nlast INTEGER
);

CREATE TABLE ts_parm_terrace (
    id TEXT PRIMARY KEY,
    parmcode TEXT,
    parmname TEXT,
    parmvalue TEXT,
    nlast INTEGER
);

CREATE TABLE tz_hy_czflow (
    id TEXT PRIMARY KEY,
    rq TEXT,
    id_shop TEXT,
    id_lsjb TEXT,
    id_pay TEXT,
    flag_pay_type TEXT,
    id_hy TEXT,
    je REAL,
    je_zs TEXT,
    bz TEXT,
    id_create TEXT,
    rq_create TEXT
);

CREATE TABLE tz_hy_timecardflow (
    id TEXT PRIMARY KEY,
    rq TEXT,
    id_shop TEXT,
    id_lsjb TEXT,
    id_pay TEXT,
    flag_pay_type TEXT,
    id_hy TEXT,
    je REAL,
    bz TEXT,
    id_create TEXT,
    rq_create TEXT
);
