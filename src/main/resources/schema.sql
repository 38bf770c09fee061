-- Schema (MariaDB). Idempotent: run at every start.
SET NAMES utf8mb4;

-- ==== informal ====

-- ==== end informal ====


-- ==== address ====

-- ==== end address ====


-- ==== bot ====

-- ==== end bot ====


-- ==== call ====
-- Calls of the voice gateway and the address API (CallMapper): one row per call, ING until it ends.
CREATE TABLE IF NOT EXISTS call_info (
  SEQ                 BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN               VARCHAR(100) NULL,
  CALL_ID             VARCHAR(80)  NULL,
  OPR_MNG_CODE        VARCHAR(50)  NULL,
  MENT_TYPE           VARCHAR(10)  NULL,
  TEL_NO              VARCHAR(20)  NULL,
  DNIS                VARCHAR(20)  NULL,
  TRUNK_GROUP         VARCHAR(50)  NULL,
  SERVER_ID           VARCHAR(50)  NULL,
  SERVER_IP           VARCHAR(50)  NULL,
  IN_CHANNEL_TYPE     VARCHAR(20)  NULL,
  CALL_END_TYPE       VARCHAR(10)  NOT NULL DEFAULT 'ING',
  CALL_END_CONVERSION VARCHAR(10)  NULL,
  CALL_END_REASON     VARCHAR(20)  NULL,
  CALL_TIME           INT          NULL,
  START_DT            DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  END_DT              DATETIME     NULL,
  PRIMARY KEY (SEQ),
  KEY IX_CALL_INFO_TOKEN (TOKEN),
  KEY IX_CALL_INFO_CALL_ID (CALL_ID),
  KEY IX_CALL_INFO_END (CALL_END_TYPE, START_DT)
) DEFAULT CHARSET = utf8mb4;

-- What the caller said, per turn (USER_TEXT), with the NLP result filled in later.
CREATE TABLE IF NOT EXISTS call_user_log (
  SEQ           BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN         VARCHAR(100) NULL,
  TALK_SEQ      INT          NOT NULL,
  OPR_MNG_CODE  VARCHAR(50)  NULL,
  USER_TEXT     TEXT         NULL,
  IF_MAPPING_ID VARCHAR(50)  NULL,
  INTENT_ID     VARCHAR(50)  NULL,
  INTENT_NAME   VARCHAR(200) NULL,
  SCENARIO_SEQ  BIGINT       NULL,
  REG_DT        DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ),
  KEY IX_CALL_USER_LOG (TOKEN, TALK_SEQ)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS call_user_rec (
  SEQ              BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN            VARCHAR(100) NULL,
  TALK_SEQ         INT          NOT NULL,
  ITEM_CODE        VARCHAR(100) NULL,
  RECORD_FILE_PATH VARCHAR(200) NULL,
  REG_DT           DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ),
  KEY IX_CALL_USER_REC (TOKEN, TALK_SEQ)
) DEFAULT CHARSET = utf8mb4;

-- What the bot answered, per turn, with the call's state (RCP_INFO, JSON) the next turn starts from.
CREATE TABLE IF NOT EXISTS call_bot_log (
  SEQ            BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN          VARCHAR(100) NULL,
  TALK_SEQ       INT          NOT NULL,
  ITEM_NAME      VARCHAR(200) NULL,
  ANNOUNCE_MENTS TEXT         NULL,
  RCP_INFO       LONGTEXT     NULL,
  MENT_SPEECH_NO VARCHAR(50)  NULL,
  TRANSACTION_ID VARCHAR(100) NULL,
  BOT_TEXT       TEXT         NULL,
  REG_DT         DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ),
  KEY IX_CALL_BOT_LOG (TOKEN, TALK_SEQ)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS call_bot_rec (
  SEQ              BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN            VARCHAR(100) NULL,
  TALK_SEQ         INT          NOT NULL,
  ITEM_CODE        VARCHAR(100) NULL,
  RECORD_FILE_PATH VARCHAR(200) NULL,
  REG_DT           DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ),
  KEY IX_CALL_BOT_REC (TOKEN, TALK_SEQ)
) DEFAULT CHARSET = utf8mb4;

-- Interface test log (CallMapper.createInterfaceTest): requests and replies as JSON, tagged IN_n, OUT_n, TLS_OK, TLS_ERR.
CREATE TABLE IF NOT EXISTS interface_log (
  SEQ            BIGINT      NOT NULL AUTO_INCREMENT,
  IN_OUT_TYPE    VARCHAR(20) NULL,
  INTERFACE_DATA LONGTEXT    NULL,
  REG_DT         DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ),
  KEY IX_INTERFACE_LOG_REG_DT (REG_DT)
) DEFAULT CHARSET = utf8mb4;

-- Node where a caller left a scenario; BREAK_TYPE FIXED (fixed scenario) or SCENARIO.
CREATE TABLE IF NOT EXISTS scenario_break_node (
  SEQ          BIGINT       NOT NULL AUTO_INCREMENT,
  TOKEN        VARCHAR(100) NULL,
  SCENARIO_SEQ BIGINT       NULL,
  NODE_CODE    VARCHAR(50)  NULL,
  NODE_NAME    VARCHAR(200) NULL,
  NODE_TYPE    VARCHAR(20)  NULL,
  BREAK_TYPE   VARCHAR(10)  NOT NULL,
  REG_DT       DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  UPD_DT       DATETIME     NULL,
  PRIMARY KEY (SEQ),
  KEY IX_SCENARIO_BREAK_NODE (TOKEN, SCENARIO_SEQ)
) DEFAULT CHARSET = utf8mb4;

-- Debug records (BotDebugMapper), e.g. calls the hang-up scheduler closed.
CREATE TABLE IF NOT EXISTS bot_debug_log (
  SEQ           BIGINT       NOT NULL AUTO_INCREMENT,
  DEBUG_TYPE    VARCHAR(10)  NULL,
  DEBUG_POINT   VARCHAR(50)  NULL,
  DEBUG_MESSAGE VARCHAR(500) NULL,
  OPR_MNG_CODE  VARCHAR(50)  NULL,
  TOKEN         VARCHAR(100) NULL,
  CALL_ID       VARCHAR(80)  NULL,
  DEBUG_DATA    TEXT         NULL,
  REG_DT        DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ)
) DEFAULT CHARSET = utf8mb4;

-- Mirrored call talk (CallLogMapper), partitioned by month of REG_DT (partition admin: /platform/api/call/add|del|create|query).
CREATE TABLE IF NOT EXISTS call_log (
  SEQ       BIGINT       NOT NULL AUTO_INCREMENT,
  CALL_ID   VARCHAR(80)  NULL,
  WS_ID     VARCHAR(100) NULL,
  TOKEN     VARCHAR(100) NULL,
  TEL_NO    VARCHAR(20)  NULL,
  TALK_TEXT TEXT         NULL,
  REG_DT    DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (SEQ, REG_DT)
) DEFAULT CHARSET = utf8mb4
PARTITION BY RANGE (TO_DAYS(REG_DT)) (
  PARTITION p0 VALUES LESS THAN (TO_DAYS('20000101')),
  PARTITION p202612 VALUES LESS THAN (TO_DAYS('20270101'))
);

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

