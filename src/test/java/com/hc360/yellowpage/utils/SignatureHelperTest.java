package com.hc360.yellowpage.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The request signature: the parameters are sorted before the salted MD5, so their order does not matter. */
@RunWith(RobolectricTestRunner.class)
public class SignatureHelperTest {

	@Test
	public void signatureIgnoresParameterOrderAndSaltsTheDigest() {
		String sign = SignatureHelper.signParams("phone=13800000000", "password=model");
		assertEquals(sign, SignatureHelper.signParams("password=model", "phone=13800000000"));
		assertEquals(SignatureHelper.md5Hex("password=modelphone=13800000000key=YOUR_SIGN_KEY"), sign);
		assertNotEquals(sign, SignatureHelper.md5Hex("password=modelphone=13800000000"));
	}
}
