-- Seed (MariaDB). Idempotent: run at every start.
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
-- Scenario groups of the bot area's services by industry and plan (CallService.getScenarioGroupCode).
INSERT IGNORE INTO TB_SCENARIO_GROUP (LCLAS_CD, PROD_CD, OPR_MNG_CODE) VALUES
 ('RESTAURANT', 'BASIC', 'SVC1'), ('BEAUTY', 'BASIC', 'SVC2');

-- ==== end custom ====


-- ==== websocket ====

-- ==== end websocket ====

