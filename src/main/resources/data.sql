-- Seed (MariaDB). Idempotent: run at every start.
SET NAMES utf8mb4;

-- ==== informal ====
INSERT IGNORE INTO tb_informal_synonym (synonym_type, synonym_word, main_word, sort_order) VALUES
    ('CONFIRM', '안\\s*(돼|될|되)', '부정', 1),
    ('CONFIRM', '돼|될|되', '긍정', 2),
    ('CONFIRM', '네|예|맞아|좋아|그래', '긍정', 3),
    ('CONFIRM', '아니|싫어|틀려', '부정', 4),
    ('NATURAL', '녕장고', '냉장고', 1),
    ('NATURAL', '테레비', 'TV', 2),
    ('NATURAL', '티비', 'TV', 3),
    ('NATURAL', '에어콘', '에어컨', 4);

INSERT IGNORE INTO tb_informal_natural (remove_pattern, sort_order) VALUES
    ('음+(?=\\s)', 1),
    ('저기요', 2),
    ('그러니까', 3);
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
-- Two counselors: guide rooms R1/R2 (Danbee bot group G1), VG lines T1/1001 and T1/1002 in service group SG1.
INSERT IGNORE INTO tb_counselor (user_seq, user_id, user_name, room_id, group_code, trunk_group, dnis_no, service_group) VALUES
  (1, 'counselor01', '김상담', 'R1', 'G1', 'T1', '1001', 'SG1'),
  (2, 'counselor02', '이상담', 'R2', 'G1', 'T1', '1002', 'SG1');
-- Guide contents; the Danbee stand-in names the intent of a word "INT_<word>".
INSERT IGNORE INTO tb_guide_contents (contents_seq, category_index, intent_id, contents) VALUES
  (1, '1', 'INT_제휴', '제휴 할인 혜택을 안내해 드리겠습니다.'),
  (2, '2', 'INT_요금', '이번 달 요금 내역을 확인해 드리겠습니다.'),
  (3, '3', 'INT_환불', '환불은 영업일 기준 3일 안에 처리됩니다.'),
  (4, '4', 'INT_이의', '이의 제기 접수를 도와 드리겠습니다.');
-- VG trunks (AI calls find their service group by DNIS).
INSERT IGNORE INTO tb_vg_trunk (trunk_group, dnis_no, service_group) VALUES
  ('T1', '1001', 'SG1'),
  ('T2', '2001', 'SG1');
INSERT IGNORE INTO tb_forbidden_word (service_group, word) VALUES
  ('SG1', '바보'),
  ('SG1', '멍청이'),
  ('SG1', 'stupid');
-- ==== end websocket ====

