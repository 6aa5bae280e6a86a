/*
 * One JUnit test that asks JNativeMacJava7 to open a web URL and asserts nothing.
 */
package com.solvato.jnative.test;

import com.solvato.jnative.mac.JNativeMacJava7;

import org.junit.Test;

public class TestJNativeMacJava7_2 {

	@Test
	public void test() {
		JNativeMacJava7.OpenURL("http://google.de");
	}

}
