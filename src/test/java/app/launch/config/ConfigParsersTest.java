/*
 * Tests each config JsonParser by calling check with the whole answer and parse with its fields,
 * then reading the getters; json builds objects from single-quoted text, which org.json's lenient
 * parser accepts.
 */
package app.launch.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class ConfigParsersTest {
	private static JSONObject json(String text) throws Exception {
		return new JSONObject(text);
	}

	@Test
	public void updateInfoChecksCodeAndReadsPackageOrPatch() throws Exception {
		final UpdateInfo check = new UpdateInfo();
		// With the same first argument 200, UpdateInfo accepts body codes 200 and 10501 but
		// rejects 404.
		assertTrue(check.check(200, json("{'code':200}")));
		assertTrue(check.check(200, json("{'code':10501}")));
		assertFalse(check.check(200, json("{'code':404}")));

		final UpdateInfo full = new UpdateInfo();
		// patch is empty here, so isPatch is false and url, size text, byte size and md5 come from
		// downurl, size, size_byte and md5_file; the patch fields are ignored.
		full.parse(json("{'id':'9','packag':'app.game','version':'2.1','versioncode':21,"
				+ "'dateline':1700049600,'is_compel':1,'downurl':'http://h/full.apk','size':'3 MB',"
				+ "'size_byte':3145728,'md5_file':'f5','patch':'','patchSize':'1 MB','patchMd5':'p5'}"));
		assertEquals("app.game", full.getPackageName());
		assertEquals(21, full.getVersionCode());
		assertEquals("2023-11-15", full.getDate());
		// is_compel 1 reads as a forced update, and 0 below as not forced.
		assertTrue(full.isForceUpdate());
		assertFalse(full.isPatch());
		assertEquals("http://h/full.apk", full.getDownloadUrl());
		assertEquals("3 MB", full.getSizeText());
		assertEquals(3145728L, full.getSize());
		assertEquals("f5", full.getMd5());

		final UpdateInfo patch = new UpdateInfo();
		// A non-empty patch url makes isPatch true and switches the getters to patch, patchSize,
		// patchSizeByte and patchMd5, so size is 1024 rather than size_byte 3.
		patch.parse(json("{'is_compel':0,'downurl':'http://h/full.apk','size':'3 MB','size_byte':3,"
				+ "'md5_file':'f5','patch':'http://h/p.patch','patchSize':'1 MB','patchSizeByte':1024,"
				+ "'patchMd5':'p5'}"));
		assertFalse(patch.isForceUpdate());
		assertTrue(patch.isPatch());
		assertEquals("http://h/p.patch", patch.getDownloadUrl());
		assertEquals("1 MB", patch.getSizeText());
		assertEquals(1024L, patch.getSize());
		assertEquals("p5", patch.getMd5());
	}

	/**
	 * Shared by the box tests; the regexes below cut pieces out of this exact text, so edits here
	 * can break them.
	 */
	private static final String BOX_RESULT = "{'popwindow_config':{'game_box_id':'b7',"
			+ "'gamestore_apk_download_url':'http://h/box.apk','game_circle_id':5},"
			+ "'common_config':{'sdk_config_dujia':{'activity':{'activity_id':3,'activity_url':'http://h/a'},"
			+ "'update':{'url':'http://h/u'},'gift':{'gift_id':0,'gift_url':'http://h/g'}}},"
			+ "'dujia':{'gift':[{'gift_id':'11','gift_url':'http://h/g1','type':2}],"
			+ "'activity':[{'activity_id':'12','activity_url':'http://h/a1','type':1}]}}";

	@Test
	public void boxConfigChecksKeysAndReadsLists() throws Exception {
		final BoxConfig box = new BoxConfig();
		final JSONObject answer = json("{'code':200,'result':" + BOX_RESULT + "}");
		assertTrue(box.check(200, answer));
		assertFalse(box.check(200, json("{'code':500,'result':" + BOX_RESULT + "}")));
		// A result holding only game_box_id fails check even with code 200.
		assertFalse(box.check(200, json("{'code':200,'result':{'popwindow_config':{'game_box_id':'b7'}}}")));

		box.parse(answer.getJSONObject("result"));
		assertTrue(box.isValid());
		assertEquals("b7", box.getGameBoxId());
		assertEquals("http://h/box.apk", box.getDownloadUrl());
		assertEquals(5, box.getCircleId());
		assertEquals(1, box.getModeSwitch());
		// getActivityId gives 3, the int under sdk_config_dujia.activity, not the dujia list's
		// '12'.
		assertEquals(3, box.getActivityId());
		assertEquals("http://h/u", box.getUrl());
		assertTrue(box.hasActivity());
		// hasGift is false although the gift list has an item and sdk_config_dujia.gift has a url;
		// that gift_id is 0.
		assertFalse(box.hasGift());
		assertEquals("11", box.getGifts().get(0).giftId);
		assertEquals("http://h/a1", box.getActivities().get(0).activityUrl);
	}

	@Test
	public void boxConfigIsInvalidWithoutDujiaConfig() throws Exception {
		// The lazy match ends at the first three closing braces, which close gift,
		// sdk_config_dujia and common_config, so the first two variants make sdk_config_dujia null
		// or an empty array; the third drops the dujia lists and keeps the outer brace.
		final String[] results = {
				BOX_RESULT.replaceFirst("'sdk_config_dujia':\\{.*?\\}\\}\\}", "'sdk_config_dujia':null}"),
				BOX_RESULT.replaceFirst("'sdk_config_dujia':\\{.*?\\}\\}\\}", "'sdk_config_dujia':[]}"),
				BOX_RESULT.replaceFirst(",'dujia'.*\\}\\}$", "}")};
		for (final String result : results) {
			final BoxConfig box = new BoxConfig();
			box.parse(json(result));
			// The result text is the assertion message, naming the failing variant.
			assertFalse(result, box.isValid());
		}
	}

	@Test
	public void buttonConfigChecksCodeAndReadsButtons() throws Exception {
		final ButtonConfig button = new ButtonConfig();
		assertTrue(button.check(200, json("{'code':200}")));
		// Unlike UpdateInfo, ButtonConfig rejects code 10501.
		assertFalse(button.check(200, json("{'code':10501}")));

		button.parse(json("{'tips':'Try it','btn_4399game':{'name':'Open','open_type':2,'circle_id':4,"
				+ "'forums_id':6,'tid':8,'gift_id':10,'url':'http://h/o'},'btn_ok':{'name':'OK'}}"));
		assertTrue(button.isValid());
		assertEquals("Try it", button.getTips());
		assertEquals("Open", button.getName());
		assertEquals(2, button.getOpenType());
		assertEquals("http://h/o", button.getUrl());
		assertEquals("OK", button.getOkName());

		final ButtonConfig empty = new ButtonConfig();
		// A null object, or one without button keys, leaves the config invalid rather than
		// throwing.
		empty.parse(null);
		assertFalse(empty.isValid());
		final ButtonConfig array = new ButtonConfig();
		array.parse(json("{'result':[]}"));
		assertFalse(array.isValid());
	}

	@Test
	public void toggleAndSimpleResultNeedCodeAndReadResult() throws Exception {
		final ToggleResult toggle = new ToggleResult();
		final SimpleResult simple = new SimpleResult();
		// Both pass with code 7, not only 200, and fail when code is missing; the result value is
		// read only by parse.
		assertTrue(toggle.check(200, json("{'code':7}")));
		assertFalse(toggle.check(200, json("{'result':true}")));
		assertTrue(simple.check(200, json("{'code':7}")));
		assertFalse(simple.check(200, json("{'result':true}")));

		toggle.parse(json("{'code':7,'result':true}"));
		simple.parse(json("{'code':7,'result':true}"));
		assertTrue(toggle.isSuccess());
		assertTrue(simple.success);
	}

	@Test
	public void alwaysValidAndSkipParserPassEveryAnswer() throws Exception {
		// AlwaysValid passes even a null body with code 500; both parse calls need only not throw
		// on null.
		assertTrue(new AlwaysValid().check(500, null));
		assertTrue(new SkipParser().check(500, json("{}")));
		new AlwaysValid().parse(null);
		new SkipParser().parse(null);
	}
}
