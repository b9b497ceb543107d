/*
 * Integer ids for bindable properties, mapped back to names by DataBinderMapperImpl.
 */
package privivia.com.kuranishqip;

public class BR {
    public static final int _all = 0;
    public static final int name = 1;
    public static final int reciter = 2;
    public static final int suraData = 3;
}
