package com.landetia.jx.core.configuration;

/**
 * The version of a configuration interface, as given by its {@link ConfigurationVersion}.
 */
public final class Version
{
    private final int mMajor;
    private final int mMinor;
    private final int mBuild;

    public Version(int major, int minor, int build)
    {
        mMajor = major;
        mMinor = minor;
        mBuild = build;
    }

    public int getMajor()
    {
        return mMajor;
    }

    public int getMinor()
    {
        return mMinor;
    }

    public int getBuild()
    {
        return mBuild;
    }

    /**
     * @return true when this version comes before the other one
     */
    public boolean isOlder(Version other)
    {
        if (mMajor != other.mMajor)
        {
            return mMajor < other.mMajor;
        }
        if (mMinor != other.mMinor)
        {
            return mMinor < other.mMinor;
        }
        return mBuild < other.mBuild;
    }
}
