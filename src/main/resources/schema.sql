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

-- ==== end custom ====


-- ==== websocket ====

-- ==== end websocket ====

