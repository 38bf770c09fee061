-- Schema (MariaDB). Idempotent: run at every start.
SET NAMES utf8mb4;

-- ==== informal ====

-- ==== end informal ====


-- ==== address ====

-- ==== end address ====


-- ==== bot ====

-- ==== end bot ====


-- ==== call ====

-- ==== end call ====


-- ==== custom ====
-- Call statistics filled by /platform/api/migration/* from the call tables (call_info, call_user_log), read by the
-- statistics APIs. LCLAS_CD (industry) is the one of the call's scenario group (TB_SCENARIO_GROUP).
CREATE TABLE IF NOT EXISTS TB_STATISTIC_CALL_INFO_HOUR (
  STAT_DATE       DATE        NOT NULL,
  STAT_HOUR       CHAR(2)     NOT NULL,
  DOWNTOWN_NUM    VARCHAR(20) NOT NULL,
  LCLAS_CD        VARCHAR(20) NULL,
  CALL_INIT_CNT   INT         NOT NULL DEFAULT 0,
  AI_RESPONSE_CNT INT         NOT NULL DEFAULT 0,
  CALL_TIME       INT         NOT NULL DEFAULT 0,
  REG_DT          DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (STAT_DATE, STAT_HOUR, DOWNTOWN_NUM)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS TB_STATISTIC_CALL_INFO_DAY (
  STAT_DATE       DATE        NOT NULL,
  DOWNTOWN_NUM    VARCHAR(20) NOT NULL,
  LCLAS_CD        VARCHAR(20) NULL,
  CALL_INIT_CNT   INT         NOT NULL DEFAULT 0,
  AI_RESPONSE_CNT INT         NOT NULL DEFAULT 0,
  CALL_TIME       INT         NOT NULL DEFAULT 0,
  REG_DT          DATETIME    NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (STAT_DATE, DOWNTOWN_NUM),
  KEY IX_STATISTIC_CALL_INFO_DAY_LCLAS (LCLAS_CD, STAT_DATE)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS TB_STATISTICS_INTENT_DAY (
  STAT_DATE          DATE         NOT NULL,
  DOWNTOWN_NUM       VARCHAR(20)  NOT NULL,
  OPR_MNG_CODE       VARCHAR(50)  NOT NULL,
  INTENT_ID          VARCHAR(50)  NOT NULL,
  INTENT_NAME        VARCHAR(200) NULL,
  SERVICE_RESULT_CNT INT          NOT NULL DEFAULT 0,
  REG_DT             DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (STAT_DATE, DOWNTOWN_NUM, OPR_MNG_CODE, INTENT_ID)
) DEFAULT CHARSET = utf8mb4;

-- Result codes of the customer-management APIs in the legacy (integration log) form.
CREATE TABLE IF NOT EXISTS TB_LEGACY_CODE (
  LEGACY_CODE    VARCHAR(8)   NOT NULL,
  RESULT_CODE    INT          NOT NULL,
  RESULT_MESSAGE VARCHAR(100) NULL,
  REG_DT         DATETIME     NOT NULL DEFAULT CURRENT_TIMESTAMP,
  PRIMARY KEY (LEGACY_CODE)
) DEFAULT CHARSET = utf8mb4;

-- Scenario group (OPR_MNG_CODE) of a store's industry (LCLAS_CD) and plan (PROD_CD).
CREATE TABLE IF NOT EXISTS TB_SCENARIO_GROUP (
  LCLAS_CD     VARCHAR(20) NOT NULL,
  PROD_CD      VARCHAR(20) NOT NULL,
  OPR_MNG_CODE VARCHAR(50) NOT NULL,
  PRIMARY KEY (LCLAS_CD, PROD_CD),
  KEY IX_SCENARIO_GROUP_OPR (OPR_MNG_CODE)
) DEFAULT CHARSET = utf8mb4;

-- ==== end custom ====


-- ==== websocket ====

-- ==== end websocket ====

