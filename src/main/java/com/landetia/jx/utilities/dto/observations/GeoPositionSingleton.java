/*
 * Produces sample GPS positions: a fixed starting point, and a random walk in which one shared
 * last position moves by a small random step on each axis per call. All the behaviour is static;
 * the holder-idiom instance carries no state.
 */
package com.landetia.jx.utilities.dto.observations;

import com.landetia.jx.core.logging.JxLogger;
import com.landetia.jx.core.logging.JxLoggerFactory;
import com.landetia.jx.core.logging.JxLoggingLevel;
import com.landetia.xml.schema.jx.common.v3.GeoPositionPointType;
import com.landetia.xml.schema.jx.common.v3.SrsType;

import java.util.Random;

// Lazily initialised singleton using the holder class idiom
public final class GeoPositionSingleton {
	private static final JxLogger LOG = JxLoggerFactory.getLogger(GeoPositionSingleton.class.getName());

	private GeoPositionSingleton() {
	}

	/**
	 * INSTANCE is created when NewSingletonHolder is first loaded, which the JVM does once, on the
	 * first call.
	 */
	public static GeoPositionSingleton getInstance() {

		return NewSingletonHolder.INSTANCE;
	}

	private static class NewSingletonHolder {
		private static final GeoPositionSingleton INSTANCE = new GeoPositionSingleton();
	}

	private static Random random = new Random();
	/**
	 * Shared walk state, created on the first walk call and changed in place afterwards; this
	 * object itself is never returned.
	 */
	private static volatile GeoPositionPointType lastPosition = null;

	private static double divisor = 100.0d;
	private static double offset = 0.5d;

	/**
	 * Synchronized on the class so that concurrent callers advance the walk one step at a time.
	 * Each caller gets a fresh copy, with quality fields only when requested.
	 */
	public static synchronized GeoPositionPointType getGeoPositionPointRandomWalk(
			boolean includeGpsQuality) {
		if (lastPosition == null) {
			lastPosition = getInitialPosition(true);
		}
		lastPosition.setX(lastPosition.getX() + randomOffset());
		lastPosition.setY(lastPosition.getY() + randomOffset());
		lastPosition.setZ(lastPosition.getZ() + randomOffset());
		LOG.log(JxLoggingLevel.DEBUG, "randomWalk: {}, {}, {}",
				lastPosition.getX(), lastPosition.getY(), lastPosition.getZ());
		GeoPositionPointType gppt = new GeoPositionPointType();
		gppt.setSrs(lastPosition.getSrs());
		gppt.setX(lastPosition.getX());
		gppt.setY(lastPosition.getY());
		gppt.setZ(lastPosition.getZ());
		if (includeGpsQuality) {
			gppt.setFixQuality((short) 1);
			gppt.setHeightOfGeoid(28.0);
			gppt.setHorizontalDop(2.4);
			gppt.setNumberOfSats((short) 5);
		}
		return gppt;
	}

	public static GeoPositionPointType getInitialPosition(
			boolean includeGpsQuality) {
		GeoPositionPointType gppt = new GeoPositionPointType();
		gppt.setSrs(SrsType.EPSG_4326);
		gppt.setX(24.88d);
		gppt.setY(60.283d);
		gppt.setZ(20.0d);
		if (includeGpsQuality) {
			gppt.setFixQuality((short) 1);
			gppt.setHeightOfGeoid(28.0);
			gppt.setHorizontalDop(2.4);
			gppt.setNumberOfSats((short) 5);
		}
		return gppt;
	}

	/**
	 * nextDouble lies in [0, 1), so the step lies in (-0.005, 0.005]; for example, 0.2 gives (0.5
	 * - 0.2) / 100 = 0.003.
	 */
	protected static double randomOffset() {
		return (offset - random.nextDouble()) / divisor;
	}
}
