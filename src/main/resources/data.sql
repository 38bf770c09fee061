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
-- Dictionaries the parsers load (lists are joined into regex alternations, longest first).
INSERT IGNORE INTO TB_ADDR_DIC (DIC_TYPE, DIC_NAME) VALUES
  ('SIDO', '서울특별시'), ('SIDO', '부산광역시'), ('SIDO', '대구광역시'), ('SIDO', '인천광역시'), ('SIDO', '광주광역시'),
  ('SIDO', '대전광역시'), ('SIDO', '울산광역시'), ('SIDO', '세종특별자치시'), ('SIDO', '경기도'), ('SIDO', '강원도'),
  ('SIDO', '강원특별자치도'), ('SIDO', '충청북도'), ('SIDO', '충청남도'), ('SIDO', '전라북도'), ('SIDO', '전북특별자치도'),
  ('SIDO', '전라남도'), ('SIDO', '경상북도'), ('SIDO', '경상남도'), ('SIDO', '제주특별자치도'), ('SIDO', '서울'), ('SIDO', '부산'),
  ('SIDO', '대구'), ('SIDO', '인천'), ('SIDO', '광주'), ('SIDO', '울산'), ('SIDO', '세종'), ('SIDO', '서울시'),
  ('SIDO', '부산시'), ('SIDO', '대구시'), ('SIDO', '인천시'), ('SIDO', '대전시'), ('SIDO', '울산시'), ('SIDO', '세종시'),
  ('SIDO', '경기'), ('SIDO', '강원'), ('SIDO', '충북'), ('SIDO', '충남'), ('SIDO', '전북'), ('SIDO', '전남'), ('SIDO', '경북'),
  ('SIDO', '경남'), ('SIDO', '제주'),
  ('SIGUN', '성남시'), ('SIGUN', '청주시'),
  ('SIGUN_SEARCH', '성남시'), ('SIGUN_SEARCH', '청주시'),
  ('GU', '강남구'), ('GU', '분당구'), ('GU', '청원구'),
  ('GU_SEARCH', '강남구'), ('GU_SEARCH', '분당구'), ('GU_SEARCH', '청원구'),
  ('START_SEJONG', '세종로'), ('START_SEJONG', '세종대로'),
  ('BUILDGROUP', '빌딩'), ('BUILDGROUP', '타워'), ('BUILDGROUP', '센터'), ('BUILDGROUP', '오피스텔'), ('BUILDGROUP', '빌라'),
  ('BUILDGROUP', '맨션'), ('BUILDGROUP', '맨숀'), ('BUILDGROUP', '주상복합'), ('BUILDGROUP', '파크'), ('BUILDGROUP', '타운'),
  ('BUILDGROUP', '밸리'), ('BUILDGROUP', '원룸'), ('BUILDGROUP', '프라자'), ('BUILDGROUP', '플라자'),
  ('APT', '아파트');
-- Sample: 서울 강남구 (road, lot, building, 행정동), 성남시 분당구 (apartment complex), 청주시 청원구 오창읍 (ri, mountain lot).
INSERT IGNORE INTO TB_ADDR_JUSO (BUILD_MANAGE_NO, LOC_NO, SIDO_NAME, SIGUNGU_NAME, YPMYUN_NAME, RAW_NAME, RI_NAME,
  DONG_NAME, DORO_NAME, BUILD_MAIN_NO, BUILD_SUB_NO, MOUNTAIN_FLAG, JIBUN_MAIN_NO, JIBUN_SUB_NO, BUILD_NAME,
  YPMYUN_CONS, RAW_CONS, RAW_CONS2, DONG_CONS, RI_CONS, DORO_CONS, DORO_CONS2) VALUES
('1168010100107370000000001', '06236', '서울특별시', '강남구', NULL, '역삼동', NULL, '역삼1동', '테헤란로', 152, 0, '0', 737, 0, '강남파이낸스센터', NULL, 'ㅇㅅㄷ', 'ㅇㅅㄷ', 'ㅇㅅ1ㄷ', NULL, 'ㅌㅎㄹㄹ', 'ㅌㅎㄹㄹ'),
('1168010100107180005000001', '06220', '서울특별시', '강남구', NULL, '역삼동', NULL, '역삼1동', '테헤란로', 212, 0, '0', 718, 5, '멀티캠퍼스', NULL, 'ㅇㅅㄷ', 'ㅇㅅㄷ', 'ㅇㅅ1ㄷ', NULL, 'ㅌㅎㄹㄹ', 'ㅌㅎㄹㄹ'),
('1168010100107540001000001', '06252', '서울특별시', '강남구', NULL, '역삼동', NULL, '역삼2동', '언주로', 419, 0, '0', 754, 1, '역삼래미안아파트', NULL, 'ㅇㅅㄷ', 'ㅇㅅㄷ', 'ㅇㅅ2ㄷ', NULL, 'ㅇㅈㄹ', 'ㅇㅈㄹ'),
('4113510300101780001000001', '13561', '경기도', '성남시 분당구', NULL, '정자동', NULL, '정자1동', '불정로', 6, 0, '0', 178, 1, '그린팩토리', NULL, 'ㅈㅈㄷ', 'ㅈㅈㄷ', 'ㅈㅈ1ㄷ', NULL, 'ㅂㅈㄹ', 'ㅂㅈㄹ'),
('4113510300100100000000001', '13555', '경기도', '성남시 분당구', NULL, '정자동', NULL, '정자1동', '정자일로', 95, 0, '0', 10, 0, '한솔마을주공3단지', NULL, 'ㅈㅈㄷ', 'ㅈㅈㄷ', 'ㅈㅈ1ㄷ', NULL, 'ㅈㅈㅇㄹ', 'ㅈㅈㅇㄹ'),
('4311425325108000000000001', '28118', '충청북도', '청주시 청원구', '오창읍', NULL, '양청리', '오창읍', '중심상업로', 10, 0, '0', 800, 0, NULL, 'ㅇㅊㅇ', NULL, NULL, 'ㅇㅊㅇ', 'ㅇㅊㄹ', 'ㅈㅅㅅㅇㄹ', 'ㅈㅅㅅㅇㄹ'),
('4311425325200120000000001', '28116', '충청북도', '청주시 청원구', '오창읍', NULL, '양청리', '오창읍', '과학산업3로', 100, 0, '1', 12, 0, NULL, 'ㅇㅊㅇ', NULL, NULL, 'ㅇㅊㅇ', 'ㅇㅊㄹ', 'ㄱㅎㅅㅇ3ㄹ', 'ㄱㅎㅅㅇ'),
('4311425331101230004000001', '28104', '충청북도', '청주시 청원구', '오창읍', NULL, '각리', '오창읍', '각리1길', 5, 0, '0', 123, 4, '오창각리빌라', 'ㅇㅊㅇ', NULL, NULL, 'ㅇㅊㅇ', 'ㄱㄹ', 'ㄱㄹ1ㄱ', 'ㄱㄹ');
INSERT IGNORE INTO TB_ADDR_JIBUN_REL (BUILD_MANAGE_NO, MOUNTAIN_FLAG, JIBUN_MAIN_NO, JIBUN_SUB_NO) VALUES
  ('1168010100107370000000001', '0', 737, 1);
INSERT IGNORE INTO TB_ADDR_YPMYUN_CHANGE (YPMYUN_NAME, OLD_ADDRESS, NEW_ADDRESS, APPLY_DATE, APPLY_SEQ) VALUES
  ('오창읍', '(충청북도|청원군) 오창읍', '충청북도|청주시 청원구|오창읍', '20140701', 1);
INSERT IGNORE INTO TB_ADDR_SIMULATION (SEQ_NO, TALK_TEXT) VALUES
  (1, '서울시 강남구 테헤란로 152 강남파이낸스센터 10층'), (2, '충북 오창읍 양청리 800');
-- ==== end address ====


-- ==== bot ====
INSERT IGNORE INTO T_SERVICE_INFO (OPR_MNG_CODE, CUST_CODE, SERVICE_CODE, SERVICE_NAME, SERVICE_GROUP, CUST_TEL, DNIS, DTMF, ROUTE_URL, SERVICE_MENT) VALUES
 ('SVC1', 'CUST01', 'AS', 'AS 접수', 'G1', '0212345678', '0212345678', '1', 'http://127.0.0.1:18099/bot', '1번 AS 접수, 2번 예약 문의'),
 ('SVC2', 'CUST01', 'RSV', '예약 문의', 'G1', '0212345678', '0212345679', '2', 'http://127.0.0.1:18099/bot', '1번 AS 접수, 2번 예약 문의');
INSERT IGNORE INTO T_BOT_MENT (OPR_MNG_CODE, MENT_CODE, WEEK_TYPE, MENT_TYPE, ANNOUNCE_MENT, VOICE_FILE, START_TM, END_TM, SORT_ORDER) VALUES
 ('SVC1', 'G', 'WORK', 'T', '안녕하세요, AS 접수 도우미입니다.', NULL, '0900', '1800', 1),
 ('SVC1', 'G', 'WORK', 'T', '늦은 시간에도 연락 주셔서 감사합니다. AS 접수 도우미입니다.', NULL, '1800', '0900', 2),
 ('SVC1', 'G', 'HOLIDAY', 'V', '주말에도 AS 접수를 도와드립니다.', '/voice/svc1_holiday.wav', '0000', '2359', 1),
 ('SVC1', 'D', 'ALL', 'V', '무슨 말씀이신지 잘 이해하지 못했어요. 다시 말씀해 주세요.', '/voice/svc1_fallback.wav', '0000', '2359', 1),
 ('SVC1', 'A', 'ALL', 'T', '상담 품질 향상을 위해 통화 내용이 녹음됩니다.', NULL, '0000', '2359', 1),
 ('SVC2', 'G', 'WORK', 'T', '안녕하세요, 예약 문의 도우미입니다.', NULL, '0000', '2359', 1),
 ('SVC2', 'G', 'HOLIDAY', 'T', '휴일에도 예약 문의를 받고 있습니다.', NULL, '0000', '2359', 1),
 ('SVC2', 'D', 'ALL', 'T', '다시 한번 말씀해 주시겠어요?', NULL, '0000', '2359', 1),
 ('SVC2', 'A', 'ALL', 'T', '예약 변경은 하루 전까지 가능합니다.', NULL, '0000', '2359', 1);
INSERT IGNORE INTO T_NLP_INFO (OPR_MNG_CODE, NLP_MAPPING_ID, NLP_COMMON_MAPPING_ID, STANDARD_SCORE) VALUES
 ('SVC1', '12', '34', 0.7000), ('SVC2', '13', '34', 0.6500);
INSERT IGNORE INTO T_COMMON_CODE (MAJOR_CODE, MINOR_CODE, CODE_NAME, CODE_VALUE, SORT_ORDER) VALUES
 ('RCP_STATUS', 'R', '접수', 'R', 1), ('RCP_STATUS', 'A', '접수완료', 'A', 2), ('RCP_STATUS', 'I', '필수항목 누락', 'I', 3),
 ('RCP_STATUS', 'F', '접수실패', 'F', 4), ('RCP_STATUS', 'B', '차단', 'B', 5),
 ('ADDR_STATUS', 'ADR_R', '주소 재발화', 'ADR_R', 1), ('ADDR_STATUS', 'Y', '주소 확인', 'Y', 2);
INSERT IGNORE INTO T_HOLIDAY (OPR_MNG_CODE, HOLIDAY_DATE, HOLIDAY_NAME)
 SELECT s.OPR_MNG_CODE, h.D, h.N FROM T_SERVICE_INFO s CROSS JOIN (
  SELECT '20260101' D, '신정' N UNION ALL SELECT '20260216', '설날' UNION ALL SELECT '20260217', '설날'
  UNION ALL SELECT '20260218', '설날' UNION ALL SELECT '20260302', '삼일절 대체공휴일' UNION ALL SELECT '20260505', '어린이날'
  UNION ALL SELECT '20260524', '부처님오신날' UNION ALL SELECT '20260815', '광복절' UNION ALL SELECT '20260924', '추석'
  UNION ALL SELECT '20260925', '추석' UNION ALL SELECT '20261003', '개천절' UNION ALL SELECT '20261009', '한글날'
  UNION ALL SELECT '20261225', '성탄절' UNION ALL SELECT '20270101', '신정'
  UNION ALL SELECT '20270301', '삼일절' UNION ALL SELECT '20270505', '어린이날'
  UNION ALL SELECT '20270815', '광복절' UNION ALL SELECT '20271003', '개천절' UNION ALL SELECT '20271009', '한글날'
  UNION ALL SELECT '20271225', '성탄절') h WHERE s.OPR_MNG_CODE IN ('SVC1', 'SVC2');
INSERT IGNORE INTO T_RCP_KEY (OPR_MNG_CODE, NEXT_ID, KEY_DATE) VALUES ('SVC1', 0, ''), ('SVC2', 0, '');
INSERT IGNORE INTO T_PRODUCT (OPR_MNG_CODE, PRODUCT_NAME, SORT_ORDER) VALUES
 ('SVC1', '세탁기', 1), ('SVC1', '냉장고', 2), ('SVC1', '에어컨', 3), ('SVC1', '텔레비전', 4), ('SVC2', '정기점검', 1);
INSERT IGNORE INTO T_BLOCKING_MENT (OPR_MNG_CODE, TEL_NO, BLOCK_YN, MENT) VALUES
 ('SVC1', '01000000000', 'Y', '해당 번호로는 접수가 제한되어 있습니다. 상담원에게 문의해 주세요.'),
 ('SVC1', '01099999999', 'N', '차단이 해제된 번호입니다.');
INSERT IGNORE INTO T_GUIDE_CONTENT (CONTENT_CODE, CONTENT, VOICE_FILE) VALUES
 ('ADDR_GUIDE', '도로명 주소나 지번 주소를 동까지 말씀해 주세요.', '/voice/addr_guide.wav'),
 ('TEL_GUIDE', '연락 가능한 전화번호를 말씀해 주세요.', NULL);
INSERT IGNORE INTO T_INTENT (INTENT_SEQ, OPR_MNG_CODE, INTENT_ID, INTENT_NAME, IF_MAPPING_ID, SCENARIO_SEQ) VALUES
 (10, 'SVC1', 'RCP', '접수', '555', 100), (11, 'SVC1', 'ADDR_CHG', '주소 변경', '556', 101),
 (20, 'SVC2', 'RSV', '예약', '655', 110);
INSERT IGNORE INTO T_SCENARIO (SCENARIO_SEQ, OPR_MNG_CODE, SCENARIO_NAME, SCENARIO_TYPE, FIXED_YN, TEXT_CONTENTS) VALUES
 (100, 'SVC1', 'AS 접수', 'MAIN', 'N', '{"data":[{"title":"제품","param":"product"},{"title":"주소","param":"addr"}]}'),
 (101, 'SVC1', '주소 변경', 'SUB', 'N', NULL),
 (102, 'SVC1', '일련번호 확인', 'MAIN', 'Y', NULL),
 (110, 'SVC2', '예약 접수', 'MAIN', 'N', '{"data":[{"title":"예약일","param":"date"}]}');
INSERT IGNORE INTO T_SCENARIO_VERSION (SCENARIO_SEQ, VERSION, END_NODE_CODE, NECY_ITEM_CNT) VALUES
 (100, 1, 'N3', 2), (100, 2, 'N4', 2), (110, 1, 'R2', 1);
INSERT IGNORE INTO T_SCENARIO_RELATION (RELATION_SEQ, IF_MAPPING_ID, PARENT_SCENARIO_SEQ, SCENARIO_SEQ) VALUES (200, '556', 100, 101);
INSERT IGNORE INTO T_LONG_TEXT (TABLE_CODE, COLUMN_CODE, RF_SEQ, LONG_TEXT) VALUES
 (1, 2, 100, '{"scenario":[{"nodeCode":"N1","nodeName":"제품 확인","nodeType":"QUESTION","nodeOption":{"requiredYn":true,"paramName":"product","actionType":"STT","nodeMent":{"bargeIn":"Y","voiceFile":"","text":"어떤 제품을 접수하시겠어요?","type":"TEXT"}}},{"nodeCode":"N2","nodeName":"주소 확인","nodeType":"ADDRESS","nodeOption":{"requiredYn":true,"paramName":"addr","actionType":"STT"}},{"nodeCode":"N3","nodeName":"접수 완료","nodeType":"END","nodeOption":{"appendMent":"접수가 완료되었습니다."}}],"scenarioParam":{"product":{"value":""}},"ingNodeIndex":"N1"}'),
 (1, 2, 101, '{"scenario":[{"nodeCode":"S1","nodeName":"변경 주소","nodeType":"ADDRESS","nodeOption":{"paramName":"newAddr"}}],"ingNodeIndex":"S1"}'),
 (1, 2, 102, '{"scenario":[{"nodeCode":"F1","nodeName":"일련번호","nodeType":"DTMF","nodeOption":{"paramName":"serialNo","maxDigit":12}}],"ingNodeIndex":"F1"}'),
 (1, 2, 110, '{"scenario":[{"nodeCode":"R1","nodeName":"예약일","nodeType":"DATE","nodeOption":{"paramName":"date"}},{"nodeCode":"R2","nodeName":"예약 완료","nodeType":"END"}],"ingNodeIndex":"R1"}'),
 (2, 2, 200, '{"scenario":[{"nodeCode":"T1","nodeName":"주소 변경 확인","nodeType":"CONFIRM","nodeOption":{"paramName":"confirm"}}],"ingNodeIndex":"T1"}'),
 (1, 3, 100, 'AS 접수 시나리오는 제품, 주소 순서로 고객에게 질의합니다. 필수 항목이 모두 채워지면 접수가 완료됩니다.'),
 (4, 2, 9, '{"scenario":[{"nodeCode":"C1","nodeName":"상담원 연결","nodeType":"TRANSFER","nodeOption":{"callProcess":"TRANSFER"}}],"ingNodeIndex":"C1"}'),
 (5, 3, 7, '{"apiNodeName":"주문 조회","urlType":"GET","URL":"http://127.0.0.1:18099/bot/order","header":[{"key":"Accept","value":"application/json"}],"param":[{"key":"orderNo","value":"{orderNo}"}],"request":[],"response":[{"key":"status","value":"orderStatus"}],"body":""}');
INSERT IGNORE INTO T_SOE_TTS_TAG (SEQ, SOE_START_TAG, SOE_END_TAG, TTS_START_TAG, TTS_END_TAG) VALUES
 (1, '<pause/>', NULL, '<break time="500ms"/>', NULL),
 (2, '<emph>', '</emph>', '<emphasis>', '</emphasis>'),
 (3, '<speed r="{rate}">', '</speed>', '<prosody rate="{rate}">', '</prosody>'),
 (4, '<vol v="{n}"/>', NULL, '<volume level="{n}"/>', NULL);
-- ==== end bot ====


-- ==== call ====

-- ==== end call ====


-- ==== custom ====
-- Scenario groups of the bot area's services by industry and plan (CallService.getScenarioGroupCode).
INSERT IGNORE INTO TB_SCENARIO_GROUP (LCLAS_CD, PROD_CD, OPR_MNG_CODE) VALUES
 ('RESTAURANT', 'BASIC', 'SVC1'), ('BEAUTY', 'BASIC', 'SVC2');
-- More services (intents) of SVC1, so that its service-type report (Top 5) has five to show.
INSERT IGNORE INTO T_INTENT (INTENT_SEQ, OPR_MNG_CODE, INTENT_ID, INTENT_NAME, IF_MAPPING_ID) VALUES
 (9001, 'SVC1', 'HOURS', '영업시간 문의', '901'), (9002, 'SVC1', 'PRICE', '가격 문의', '902'),
 (9003, 'SVC1', 'PARKING', '주차 문의', '903');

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

