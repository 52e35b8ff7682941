/*
 * Holds two double coordinates, set once by the constructor and only read after that.
 */
package com.landetia.jx.core;

/**
 * A two-dimensional point.
 */
public class Point
{
	private final double mX;
	private final double mY;

	public Point(double aX, double aY)
	{
		mX = aX;
		mY = aY;
	}

	public double getX()
	{
		return mX;
	}

	public double getY()
	{
		return mY;
	}
}
