-- Schema (MariaDB). Idempotent: run at every start.
SET NAMES utf8mb4;

-- ==== informal ====
-- Synonyms: synonym_word is a Java regex for the CONFIRM and NATURAL types (read in sort_order, the first
-- match wins for CONFIRM), a plain word for the other types (bot area product synonyms). For CONFIRM, a
-- main_word starting with 긍정 means yes, any other means no.
CREATE TABLE IF NOT EXISTS tb_informal_synonym (
    synonym_type VARCHAR(30)  NOT NULL,
    synonym_word VARCHAR(300) NOT NULL,
    main_word    VARCHAR(100) NOT NULL,
    sort_order   INT          NOT NULL DEFAULT 0,
    regist_date  DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    PRIMARY KEY (synonym_type, synonym_word)
);

-- Words (Java regexes) that natural cleansing blanks out.
CREATE TABLE IF NOT EXISTS tb_informal_natural (
    natural_seq    INT          NOT NULL AUTO_INCREMENT PRIMARY KEY,
    remove_pattern VARCHAR(200) NOT NULL,
    use_yn         CHAR(1)      NOT NULL DEFAULT 'Y',
    sort_order     INT          NOT NULL DEFAULT 0,
    regist_date    DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
    UNIQUE KEY uk_informal_natural (remove_pattern)
);
-- ==== end informal ====


-- ==== address ====

-- ==== end address ====


-- ==== bot ====

-- ==== end bot ====


-- ==== call ====

-- ==== end call ====


-- ==== custom ====

-- ==== end custom ====


-- ==== websocket ====
-- Counselors and the guide room (room_id) and VG line (trunk_group, dnis_no) each one sits at.
CREATE TABLE IF NOT EXISTS tb_counselor (
  user_seq INT NOT NULL PRIMARY KEY,
  user_id VARCHAR(50) NOT NULL,
  user_name VARCHAR(100) NOT NULL,
  room_id VARCHAR(50) NULL,
  group_code VARCHAR(50) NULL,
  trunk_group VARCHAR(20) NULL,
  dnis_no VARCHAR(20) NULL,
  service_group VARCHAR(50) NULL,
  session_id VARCHAR(100) NULL,
  UNIQUE KEY uk_counselor_room (room_id),
  KEY ix_counselor_line (trunk_group, dnis_no)
);
-- Consultation guide history, written at call end.
CREATE TABLE IF NOT EXISTS tb_consultation (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consultation_num VARCHAR(80) NOT NULL,
  room_id VARCHAR(50) NULL,
  counsellor_id VARCHAR(50) NULL,
  counsellor_name VARCHAR(100) NULL,
  group_code VARCHAR(50) NULL,
  customer_phone_number VARCHAR(20) NULL,
  cti_cnid VARCHAR(100) NULL,
  start_time DATETIME(3) NULL,
  end_time DATETIME(3) NULL,
  issue_type INT NULL,
  consultation_category_index VARCHAR(20) NULL,
  room_status INT NULL,
  regist_date DATETIME NOT NULL DEFAULT CURRENT_TIMESTAMP,
  KEY ix_consultation_num (consultation_num)
);
CREATE TABLE IF NOT EXISTS tb_consultation_message (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consultation_num VARCHAR(80) NOT NULL,
  room_id VARCHAR(50) NULL,
  txrx VARCHAR(4) NULL,
  seq INT NULL,
  message TEXT NULL,
  msg_time DATETIME(3) NULL,
  timestamp_utc BIGINT NULL,
  intent_log_id VARCHAR(100) NULL,
  keyword_list VARCHAR(1000) NULL,
  KEY ix_consultation_message (consultation_num, txrx, seq)
);
CREATE TABLE IF NOT EXISTS tb_consultation_intent (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consultation_num VARCHAR(80) NOT NULL,
  txrx VARCHAR(4) NULL,
  msg_seq INT NULL,
  intent_id VARCHAR(100) NULL,
  score FLOAT NULL,
  keyword_list VARCHAR(1000) NULL,
  similar_conversation TEXT NULL,
  KEY ix_consultation_intent (consultation_num, txrx, msg_seq)
);
CREATE TABLE IF NOT EXISTS tb_consultation_issue (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  consultation_num VARCHAR(80) NOT NULL,
  issue_type INT NULL,
  issue_keyword VARCHAR(200) NULL,
  issue_time DATETIME(3) NULL,
  KEY ix_consultation_issue (consultation_num)
);
-- Guide contents (script lines) shown to the counselor; a Danbee intent points at one category.
CREATE TABLE IF NOT EXISTS tb_guide_contents (
  contents_seq INT NOT NULL PRIMARY KEY,
  category_index VARCHAR(20) NOT NULL,
  intent_id VARCHAR(100) NOT NULL,
  contents VARCHAR(1000) NOT NULL,
  UNIQUE KEY uk_guide_contents_intent (intent_id)
);
-- VG trunks: the service group of a DNIS.
CREATE TABLE IF NOT EXISTS tb_vg_trunk (
  trunk_group VARCHAR(20) NOT NULL,
  dnis_no VARCHAR(20) NOT NULL,
  service_group VARCHAR(50) NOT NULL,
  PRIMARY KEY (trunk_group, dnis_no)
);
-- Forbidden words per service group; each word is a regular expression fragment.
CREATE TABLE IF NOT EXISTS tb_forbidden_word (
  service_group VARCHAR(50) NOT NULL,
  word VARCHAR(100) NOT NULL,
  PRIMARY KEY (service_group, word)
);
-- Realtime monitoring: guide calls, their messages, issues of every call, summaries.
CREATE TABLE IF NOT EXISTS tb_guide_consultation (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  call_id VARCHAR(80) NOT NULL,
  call_type INT NOT NULL,
  call_status INT NULL,
  trunk_group VARCHAR(20) NULL,
  dnis_no VARCHAR(20) NULL,
  user_seq INT NULL,
  user_name VARCHAR(100) NULL,
  customer_phone_number VARCHAR(20) NULL,
  service_group VARCHAR(50) NULL,
  start_time DATETIME(3) NULL,
  end_time DATETIME(3) NULL,
  issue_type INT NULL,
  KEY ix_guide_consultation (call_id)
);
CREATE TABLE IF NOT EXISTS tb_guide_consultation_detail (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  call_id VARCHAR(80) NOT NULL,
  seq INT NULL,
  txrx VARCHAR(4) NULL,
  message TEXT NULL,
  msg_time DATETIME(3) NULL,
  timestamp_utc BIGINT NULL,
  trunk_group VARCHAR(20) NULL,
  dnis_no VARCHAR(20) NULL,
  KEY ix_guide_consultation_detail (call_id)
);
CREATE TABLE IF NOT EXISTS tb_call_issue (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  call_id VARCHAR(80) NOT NULL,
  call_type INT NULL,
  issue_type INT NULL,
  issue_keyword VARCHAR(200) NULL,
  rf_txrx VARCHAR(4) NULL,
  rf_seq INT NULL,
  issue_time DATETIME(3) NULL,
  KEY ix_call_issue (call_id)
);
CREATE TABLE IF NOT EXISTS tb_consultation_summary (
  id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
  call_id VARCHAR(80) NOT NULL,
  call_type INT NOT NULL,
  summary TEXT NULL,
  summary_progress INT NOT NULL,
  regist_id VARCHAR(50) NULL,
  regist_date DATETIME NULL,
  update_id VARCHAR(50) NULL,
  update_date DATETIME NULL,
  KEY ix_consultation_summary (call_id),
  KEY ix_consultation_summary_progress (summary_progress)
);
-- ==== end websocket ====

