package com.selvelix.jdebugtool.ui;

final class KeywordHashKey
{

    @Override
    public final boolean equals(Object obj)
    {
        return hash == obj.hashCode();
    }

    @Override
    public final int hashCode()
    {
        return hash;
    }

    KeywordHashKey(JavaKeywordSet base, String word)
    {
        owner = base;
        int length = word.length();
        for(int j = 0; j < length; j++)
        {
            char c = word.charAt(j);
            hash += c * JavaKeywordSet.power(base, (length - j) - 1);
        }

    }

    private int hash;
    final JavaKeywordSet owner;
}
