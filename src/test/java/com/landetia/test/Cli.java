/*
 * Builds the command from this JVM's java binary and class path plus the caller's arguments,
 * merges standard error into standard output, and returns the exit code together with all output
 * decoded as UTF-8.
 */
package com.landetia.test;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runs the WX database initializer as its own process, through its main, as a user starts it.
 */
public final class Cli
{
	public final int exitCode;
	public final String output;

	private Cli(int aExitCode, String aOutput)
	{
		exitCode = aExitCode;
		output = aOutput;
	}

	public static Cli run(String... aArgs) throws IOException, InterruptedException
	{
		List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"-cp", System.getProperty("java.class.path"), "com.landetia.wx.DatabaseInitializerCliApplication"));
		command.addAll(Arrays.asList(aArgs));
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		// Reading all output before waitFor keeps the child from stalling on a full pipe;
		// readAllBytes returns once the child closes its output.
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		return new Cli(process.waitFor(), output);
	}
}
