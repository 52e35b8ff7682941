package com.landetia.jx.cli;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.HelpFormatter;
import org.apache.commons.cli.Options;
import org.apache.commons.cli.ParseException;

/**
 * The base of a command-line application. The application's defaults are read from the
 * properties file named after its class, beside it on the class path (for example
 * com/landetia/wx/DatabaseInitializerCliApplication.properties). {@link #run(String[])} collects
 * the options through {@link #onAddOptions(Options)}, parses the arguments and calls
 * {@link #onRun()}.
 */
public abstract class CliApplication
{
	private final Properties mProperties = new Properties();
	private CommandLine mCommandLine;

	protected CliApplication()
	{
		String resource = getClass().getSimpleName() + ".properties";
		try (InputStream stream = getClass().getResourceAsStream(resource))
		{
			if (stream == null)
			{
				throw new IllegalStateException("The defaults file " + resource + " was not found");
			}
			mProperties.load(stream);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Adds the options of the application.
	 */
	public abstract void onAddOptions(Options aOptions);

	/**
	 * Does the work of the application once the arguments are parsed.
	 */
	public abstract void onRun();

	/**
	 * Parses the arguments and runs the application. Arguments that do not parse print the usage
	 * and nothing is run.
	 *
	 * @return the exit status: 0 when the run ended normally, 1 when the arguments did not parse
	 * or the run failed
	 */
	public int run(String[] aArgs)
	{
		Options options = new Options();
		onAddOptions(options);
		try
		{
			mCommandLine = new DefaultParser().parse(options, aArgs);
		}
		catch (ParseException e)
		{
			System.err.println(e.getMessage());
			new HelpFormatter().printHelp(getClass().getSimpleName(), options, true);
			return 1;
		}
		try
		{
			onRun();
			return 0;
		}
		catch (RuntimeException e)
		{
			System.err.println(getClass().getSimpleName() + " failed: " + e.getMessage());
			return 1;
		}
	}

	public boolean hasOption(String aOption)
	{
		return mCommandLine.hasOption(aOption);
	}

	public String getOptionValue(String aOption)
	{
		return mCommandLine.getOptionValue(aOption);
	}

	/**
	 * @return the value of the key in the defaults file, or null
	 */
	public String getPropertyValue(String aKey)
	{
		return mProperties.getProperty(aKey);
	}
}
