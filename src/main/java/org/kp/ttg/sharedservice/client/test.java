/*
 * Provides a program entry point whose main method performs no work.
 */
package org.kp.ttg.sharedservice.client;

public class test {


	/**
	 * Ignores any command-line arguments and returns at once without output.
	 */
	public static void main(String[] args) {
	}

}
