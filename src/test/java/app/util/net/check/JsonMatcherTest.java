/*
 * Tests JsonMatcher with one shared rule set, code 200 plus the path result, config, id, against
 * answers that each break one rule.
 */
package app.util.net.check;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.json.JSONObject;
import org.junit.Test;

public class JsonMatcherTest {
	private final JsonMatcher matcher = new JsonMatcher().expect(200, "code")
			.require("result", "config", "id");

	@Test
	public void matchesWhenEveryRuleHolds() throws Exception {
		// id holds JSON null, yet has still finds the key, so the path passes.
		assertTrue(matcher.matches(new JSONObject("{'code':200,'result':{'config':{'id':null}}}")));
	}

	@Test
	public void failsOnWrongValueMissingKeyOrNonObject() throws Exception {
		assertFalse(matcher.matches(new JSONObject("{'code':201,'result':{'config':{'id':1}}}")));
		assertFalse(matcher.matches(new JSONObject("{'code':200,'result':{'config':{}}}")));
		assertFalse(matcher.matches(new JSONObject("{'code':200,'result':{'other':{'id':1}}}")));
		// An array or a string where an object is expected ends the walk with null, so the path
		// fails.
		assertFalse(matcher.matches(new JSONObject("{'code':200,'result':{'config':[1]}}")));
		assertFalse(matcher.matches(new JSONObject("{'code':200,'result':'config'}")));
	}

	@Test
	public void nullMatchesNothing() {
		// Even a matcher with no rules rejects null.
		assertFalse(new JsonMatcher().matches(null));
	}
}
