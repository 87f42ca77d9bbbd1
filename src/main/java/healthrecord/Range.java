package healthrecord;

/**
 * The numeric bounds are paired with text forms. All fields are private and there are no
 * accessors.
 */
public class Range {
    @cc.c_2("minimum") private int minimum;
    @cc.c_2("minimumText") private String minimumText;
    @cc.c_2("units") private String units;
    @cc.c_2("maximum") private int maximum;
    @cc.c_2("maximumText") private String maximumText;
}
