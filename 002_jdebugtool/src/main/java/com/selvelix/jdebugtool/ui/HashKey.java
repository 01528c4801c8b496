package com.selvelix.jdebugtool.ui;

final class HashKey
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

    HashKey(HashBase basehash, String s)
    {
        owner = basehash;
        int i = s.length();
        for(int j = 0; j < i; j++)
        {
            char c = s.charAt(j);
            hash += c * HashBase.power(basehash, (i - j) - 1);
        }

    }

    private int hash;
    final HashBase owner;
}
