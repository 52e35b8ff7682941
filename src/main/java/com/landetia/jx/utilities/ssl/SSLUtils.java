package com.landetia.jx.utilities.ssl;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * SSL helpers.
 */
public final class SSLUtils
{
	/**
	 * @return a trust manager that trusts every certificate, self-signed ones included
	 */
	public static TrustManager[] buildTrustAllTrustManager()
	{
		return new TrustManager[] {new X509TrustManager()
		{
			@Override
			public void checkClientTrusted(X509Certificate[] aChain, String aAuthType)
			{
			}

			@Override
			public void checkServerTrusted(X509Certificate[] aChain, String aAuthType)
			{
			}

			@Override
			public X509Certificate[] getAcceptedIssuers()
			{
				return new X509Certificate[0];
			}
		}};
	}

	/**
	 * @return a TLS context that trusts what the given trust managers trust
	 */
	public static SSLContext buildSSLContext(TrustManager[] aTrustManagers) throws NoSuchAlgorithmException, KeyManagementException
	{
		SSLContext ret = SSLContext.getInstance("TLS");
		ret.init(null, aTrustManagers, new SecureRandom());
		return ret;
	}

	private SSLUtils()
	{
	}
}
