/*
 * Supplies a fixed table of integer values and integer arrays that other code reads by field name;
 * the class has no methods and computes nothing. Every field is a blank static final, so the
 * static block at the end is the only place values come from, and it runs once, when the class is
 * first initialized. The index fields hold small positions from 0 up to 71, and the array fields
 * hold the identifier lists such positions count into. No assignment reads another field, so data
 * moves one way only: from literals in the static block into the fields.
 */
package app.ui.res;

/*
 * Attribute sets (arrays of attribute resource ids) and indices into them.
 */

public final class ResourceIds {

    /**
     * Like every index field, ID_1 is a blank final, so its value of 12 is set only in the static
     * block and must be looked up there. It is not a constant expression, so the compiler does not
     * copy 12 into other classes and the field cannot be a switch case label. Each use reads the
     * field at run time, and the first such read triggers class initialization. A position of 12
     * is in range only for an array of at least 13 elements, such as ARRAY_27, where it is the
     * last position. It is past the end of ARRAY_9, which has two.
     */
    public static final int ID_1;

    /**
     * ID_2 takes 36, the first of a rising run of larger values spread among smaller ones: 37 on
     * ID_6, 38 on ID_11, 39 on ID_13, 40 on ID_18, and so on upward. An index of 36 needs an array
     * of at least 37 elements. Long arrays such as ARRAY_19, ARRAY_29, ARRAY_38 or ARRAY_132 reach
     * that far, while most of the arrays here are far shorter.
     */
    public static final int ID_2;

    public static final int ID_3;

    public static final int ID_4;

    public static final int ID_5;

    public static final int ID_6;

    public static final int ID_7;

    /**
     * ID_8 gets 37, the same value as ID_6, and many small values such as 0, 1 and 2 repeat across
     * dozens of fields. Values are therefore not unique keys. A number seen at run time cannot be
     * mapped back to one field name, and each index field only means something together with the
     * array it counts into.
     */
    public static final int ID_8;

    public static final int ID_9;

    public static final int ID_10;

    public static final int ID_11;

    public static final int ID_12;

    public static final int ID_13;

    /**
     * Zero names the first element. It is a valid position in every array field except the two
     * empty ones, ARRAY_4 and ARRAY_14, where reading any position throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int ID_14;

    public static final int ID_15;

    public static final int ID_16;

    public static final int ID_17;

    public static final int ID_18;

    public static final int ID_19;

    public static final int ID_20;

    public static final int ID_21;

    public static final int ID_22;

    public static final int ID_23;

    public static final int ID_24;

    public static final int ID_25;

    public static final int ID_26;

    public static final int ID_27;

    public static final int ID_28;

    public static final int ID_29;

    public static final int ID_30;

    public static final int ID_31;

    public static final int ID_32;

    public static final int ID_33;

    public static final int ID_34;

    public static final int ID_35;

    public static final int ID_36;

    public static final int ID_37;

    public static final int ID_38;

    public static final int ID_39;

    public static final int ID_40;

    public static final int ID_41;

    public static final int ID_42;

    public static final int ID_43;

    public static final int ID_44;

    public static final int ID_45;

    public static final int ID_46;

    public static final int ID_47;

    public static final int ID_48;

    public static final int ID_49;

    public static final int ID_50;

    public static final int ID_51;

    public static final int ID_52;

    public static final int ID_53;

    public static final int ID_54;

    public static final int ID_55;

    public static final int ID_56;

    /**
     * ID_57 is 9. That is the last valid position of a ten-element array but one past the end of
     * ARRAY_11, whose nine elements occupy positions 0 to 8. An off-by-one between an index field
     * and a shorter array surfaces only as an exception at the point of reading.
     */
    public static final int ID_57;

    public static final int ID_58;

    public static final int ID_59;

    public static final int ID_60;

    public static final int ID_61;

    public static final int ID_62;

    public static final int ID_63;

    public static final int ID_64;

    public static final int ID_65;

    public static final int ID_66;

    public static final int ID_67;

    public static final int ID_68;

    public static final int ID_69;

    public static final int ID_70;

    public static final int ID_71;

    public static final int ID_72;

    public static final int ID_73;

    public static final int ID_74;

    public static final int ID_75;

    public static final int ID_76;

    public static final int ID_77;

    public static final int ID_78;

    public static final int ID_79;

    public static final int ID_80;

    public static final int ID_81;

    public static final int ID_82;

    public static final int ID_83;

    public static final int ID_84;

    public static final int ID_85;

    public static final int ID_86;

    public static final int ID_87;

    public static final int ID_88;

    public static final int ID_89;

    public static final int ID_90;

    public static final int ID_91;

    public static final int ID_92;

    public static final int ID_93;

    public static final int ID_94;

    public static final int ID_95;

    public static final int ID_96;

    public static final int ID_97;

    public static final int ID_98;

    public static final int ID_99;

    public static final int ID_100;

    public static final int ID_101;

    public static final int ID_102;

    public static final int ID_103;

    public static final int ID_104;

    public static final int ID_105;

    /**
     * ID_106 holds 11, which is exactly the last position of ARRAY_57. That array has twelve
     * elements, numbered 0 to 11.
     */
    public static final int ID_106;

    public static final int ID_107;

    public static final int ID_108;

    public static final int ID_109;

    public static final int ID_110;

    public static final int ID_111;

    public static final int ID_112;

    public static final int ID_113;

    public static final int ID_114;

    public static final int ID_115;

    public static final int ID_116;

    public static final int ID_117;

    public static final int ID_118;

    public static final int ID_119;

    public static final int ID_120;

    public static final int ID_121;

    public static final int ID_122;

    public static final int ID_123;

    public static final int ID_124;

    public static final int ID_125;

    public static final int ID_126;

    public static final int ID_127;

    public static final int ID_128;

    public static final int ID_129;

    public static final int ID_130;

    public static final int ID_131;

    public static final int ID_132;

    public static final int ID_133;

    public static final int ID_134;

    public static final int ID_135;

    public static final int ID_136;

    public static final int ID_137;

    public static final int ID_138;

    public static final int ID_139;

    public static final int ID_140;

    public static final int ID_141;

    public static final int ID_142;

    public static final int ID_143;

    public static final int ID_144;

    public static final int ID_145;

    public static final int ID_146;

    /**
     * ID_147 is 62, one of the larger positions here. It is in range for ARRAY_132, which has 72
     * elements, but falls well past the end of ARRAY_29, whose positions stop at 41.
     */
    public static final int ID_147;

    public static final int ID_148;

    public static final int ID_149;

    public static final int ID_150;

    public static final int ID_151;

    public static final int ID_152;

    public static final int ID_153;

    public static final int ID_154;

    public static final int ID_155;

    public static final int ID_156;

    public static final int ID_157;

    public static final int ID_158;

    public static final int ID_159;

    public static final int ID_160;

    public static final int ID_161;

    public static final int ID_162;

    public static final int ID_163;

    public static final int ID_164;

    public static final int ID_165;

    public static final int ID_166;

    public static final int ID_167;

    public static final int ID_168;

    public static final int ID_169;

    public static final int ID_170;

    public static final int ID_171;

    public static final int ID_172;

    public static final int ID_173;

    public static final int ID_174;

    public static final int ID_175;

    public static final int ID_176;

    public static final int ID_177;

    public static final int ID_178;

    public static final int ID_179;

    public static final int ID_180;

    public static final int ID_181;

    public static final int ID_182;

    public static final int ID_183;

    public static final int ID_184;

    public static final int ID_185;

    public static final int ID_186;

    public static final int ID_187;

    public static final int ID_188;

    public static final int ID_189;

    public static final int ID_190;

    public static final int ID_191;

    public static final int ID_192;

    public static final int ID_193;

    public static final int ID_194;

    public static final int ID_195;

    public static final int ID_196;

    public static final int ID_197;

    public static final int ID_198;

    public static final int ID_199;

    public static final int ID_200;

    public static final int ID_201;

    public static final int ID_202;

    public static final int ID_203;

    public static final int ID_204;

    public static final int ID_205;

    public static final int ID_206;

    public static final int ID_207;

    public static final int ID_208;

    public static final int ID_209;

    public static final int ID_210;

    /**
     * ID_211 holds 71, the largest value assigned to any index field. ARRAY_132 has 72 elements,
     * so 71 is its last valid position. Adding an element to the end of any array leaves such a
     * position untouched. Inserting one earlier moves every later element up by one, so a field
     * like this would then name a different value.
     */
    public static final int ID_211;

    public static final int ID_212;

    public static final int ID_213;

    public static final int ID_214;

    public static final int ID_215;

    public static final int ID_216;

    public static final int ID_217;

    public static final int ID_218;

    public static final int ID_219;

    public static final int ID_220;

    public static final int ID_221;

    public static final int ID_222;

    public static final int ID_223;

    public static final int ID_224;

    public static final int ID_225;

    public static final int ID_226;

    public static final int ID_227;

    public static final int ID_228;

    public static final int ID_229;

    public static final int ID_230;

    public static final int ID_231;

    public static final int ID_232;

    public static final int ID_233;

    public static final int ID_234;

    public static final int ID_235;

    public static final int ID_236;

    public static final int ID_237;

    public static final int ID_238;

    public static final int ID_239;

    public static final int ID_240;

    public static final int ID_241;

    public static final int ID_242;

    public static final int ID_243;

    public static final int ID_244;

    public static final int ID_245;

    public static final int ID_246;

    public static final int ID_247;

    public static final int ID_248;

    public static final int ID_249;

    public static final int ID_250;

    public static final int ID_251;

    public static final int ID_252;

    public static final int ID_253;

    public static final int ID_254;

    public static final int ID_255;

    public static final int ID_256;

    public static final int ID_257;

    public static final int ID_258;

    public static final int ID_259;

    public static final int ID_260;

    public static final int ID_261;

    public static final int ID_262;

    public static final int ID_263;

    public static final int ID_264;

    public static final int ID_265;

    public static final int ID_266;

    public static final int ID_267;

    public static final int ID_268;

    /**
     * ID_269, ID_270 and ID_271 are all assigned 0. Three separate fields with the same position
     * can each point at the first element of a different array, which is why equal values are not
     * merged.
     */
    public static final int ID_269;

    public static final int ID_270;

    public static final int ID_271;

    public static final int ID_272;

    public static final int ID_273;

    public static final int ID_274;

    public static final int ID_275;

    public static final int ID_276;

    public static final int ID_277;

    public static final int ID_278;

    public static final int ID_279;

    public static final int ID_280;

    public static final int ID_281;

    public static final int ID_282;

    public static final int ID_283;

    public static final int ID_284;

    public static final int ID_285;

    public static final int ID_286;

    public static final int ID_287;

    public static final int ID_288;

    public static final int ID_289;

    public static final int ID_290;

    public static final int ID_291;

    public static final int ID_292;

    public static final int ID_293;

    public static final int ID_294;

    public static final int ID_295;

    public static final int ID_296;

    public static final int ID_297;

    public static final int ID_298;

    public static final int ID_299;

    public static final int ID_300;

    public static final int ID_301;

    public static final int ID_302;

    public static final int ID_303;

    public static final int ID_304;

    public static final int ID_305;

    public static final int ID_306;

    public static final int ID_307;

    public static final int ID_308;

    public static final int ID_309;

    public static final int ID_310;

    public static final int ID_311;

    public static final int ID_312;

    public static final int ID_313;

    public static final int ID_314;

    public static final int ID_315;

    public static final int ID_316;

    public static final int ID_317;

    public static final int ID_318;

    public static final int ID_319;

    public static final int ID_320;

    /**
     * ID_321 is 3. ARRAY_142 and ARRAY_140 hold three elements each, at positions 0 to 2, so 3
     * lies one past their ends. A four-element array such as ARRAY_10 is the smallest that
     * contains position 3.
     */
    public static final int ID_321;

    public static final int ID_322;

    public static final int ID_323;

    public static final int ID_324;

    public static final int ID_325;

    public static final int ID_326;

    public static final int ID_327;

    public static final int ID_328;

    public static final int ID_329;

    public static final int ID_330;

    public static final int ID_331;

    public static final int ID_332;

    public static final int ID_333;

    public static final int ID_334;

    public static final int ID_335;

    public static final int ID_336;

    public static final int ID_337;

    public static final int ID_338;

    public static final int ID_339;

    public static final int ID_340;

    public static final int ID_341;

    public static final int ID_342;

    public static final int ID_343;

    public static final int ID_344;

    public static final int ID_345;

    /**
     * ID_346, the last index field, gets 36, the same as ID_2. A new index field has to be
     * declared beside the others and given exactly one assignment in the static block. Otherwise
     * the blank final is never definitely assigned, and the class does not compile.
     */
    public static final int ID_346;

    /**
     * The array fields are final only as references. The elements of each array stay writable, and
     * every reader of the field shares the same array object, so a store into one element is seen
     * by all later reads through any path. ARRAY_1 holds 29 identifiers at positions 0 to 28.
     */
    public static final int[] ARRAY_1;

    public static final int[] ARRAY_2;

    public static final int[] ARRAY_3;

    /**
     * ARRAY_4 has length zero. It is a real array object, not null, so its length reads as 0 and a
     * loop over it runs no iterations.
     */
    public static final int[] ARRAY_4;

    public static final int[] ARRAY_5;

    public static final int[] ARRAY_6;

    public static final int[] ARRAY_7;

    /**
     * ARRAY_8 and ARRAY_123 are built from the same six values in the same order. Each comes from
     * its own new expression, though, so they are distinct objects. Comparing them with == gives
     * false and Arrays.equals gives true, and a write into one does not show up in the other.
     */
    public static final int[] ARRAY_8;

    public static final int[] ARRAY_9;

    public static final int[] ARRAY_10;

    public static final int[] ARRAY_11;

    public static final int[] ARRAY_12;

    public static final int[] ARRAY_13;

    public static final int[] ARRAY_14;

    public static final int[] ARRAY_15;

    public static final int[] ARRAY_16;

    public static final int[] ARRAY_17;

    public static final int[] ARRAY_18;

    /**
     * ARRAY_19 is one of the longest arrays, with well over a hundred identifiers. An index into
     * it can run much higher than into most of the arrays here.
     */
    public static final int[] ARRAY_19;

    public static final int[] ARRAY_20;

    public static final int[] ARRAY_21;

    public static final int[] ARRAY_22;

    public static final int[] ARRAY_23;

    /**
     * ARRAY_24 shows that a position is tied to one array. Its positions 14 to 20 hold the same
     * seven values as ARRAY_60 holds at positions 0 to 6. So 2130969366 is position 14 here but
     * position 0 there.
     */
    public static final int[] ARRAY_24;

    public static final int[] ARRAY_25;

    public static final int[] ARRAY_26;

    public static final int[] ARRAY_27;

    public static final int[] ARRAY_28;

    public static final int[] ARRAY_29;

    public static final int[] ARRAY_30;

    public static final int[] ARRAY_31;

    public static final int[] ARRAY_32;

    public static final int[] ARRAY_33;

    public static final int[] ARRAY_34;

    public static final int[] ARRAY_35;

    public static final int[] ARRAY_36;

    public static final int[] ARRAY_37;

    public static final int[] ARRAY_38;

    public static final int[] ARRAY_39;

    public static final int[] ARRAY_40;

    public static final int[] ARRAY_41;

    public static final int[] ARRAY_42;

    public static final int[] ARRAY_43;

    public static final int[] ARRAY_44;

    public static final int[] ARRAY_45;

    public static final int[] ARRAY_46;

    public static final int[] ARRAY_47;

    public static final int[] ARRAY_48;

    public static final int[] ARRAY_49;

    public static final int[] ARRAY_50;

    public static final int[] ARRAY_51;

    public static final int[] ARRAY_52;

    public static final int[] ARRAY_53;

    public static final int[] ARRAY_54;

    /**
     * ARRAY_55 and ARRAY_56 differ only in that ARRAY_56 omits 16842960. As a worked case,
     * 16842961 is position 2 in ARRAY_55 but position 1 in ARRAY_56. The same index would
     * therefore read 16842960 from one array and 16842961 from the other.
     */
    public static final int[] ARRAY_55;

    public static final int[] ARRAY_56;

    public static final int[] ARRAY_57;

    public static final int[] ARRAY_58;

    public static final int[] ARRAY_59;

    public static final int[] ARRAY_60;

    /**
     * ARRAY_61 begins with 16843551 and then 16843552 onward. ARRAY_136 starts directly at
     * 16843552, so its positions 0 to 10 match ARRAY_61's positions 1 to 10 plus 11, an offset of
     * exactly one.
     */
    public static final int[] ARRAY_61;

    /**
     * ARRAY_62 and ARRAY_64 both have 21 elements and agree on positions 0 to 15. From position 16
     * they split. ARRAY_62 continues 2130969957 through 2130969961, while ARRAY_64 continues
     * 2130969956 through 2130969960. So position 16 gives 2130969957 in one and 2130969956 in the
     * other.
     */
    public static final int[] ARRAY_62;

    public static final int[] ARRAY_63;

    public static final int[] ARRAY_64;

    public static final int[] ARRAY_65;

    public static final int[] ARRAY_66;

    public static final int[] ARRAY_67;

    public static final int[] ARRAY_68;

    public static final int[] ARRAY_69;

    public static final int[] ARRAY_70;

    public static final int[] ARRAY_71;

    public static final int[] ARRAY_72;

    public static final int[] ARRAY_73;

    public static final int[] ARRAY_74;

    public static final int[] ARRAY_75;

    public static final int[] ARRAY_76;

    public static final int[] ARRAY_77;

    public static final int[] ARRAY_78;

    public static final int[] ARRAY_79;

    public static final int[] ARRAY_80;

    public static final int[] ARRAY_81;

    public static final int[] ARRAY_82;

    public static final int[] ARRAY_83;

    public static final int[] ARRAY_84;

    public static final int[] ARRAY_85;

    public static final int[] ARRAY_86;

    public static final int[] ARRAY_87;

    public static final int[] ARRAY_88;

    public static final int[] ARRAY_89;

    public static final int[] ARRAY_90;

    public static final int[] ARRAY_91;

    public static final int[] ARRAY_92;

    public static final int[] ARRAY_93;

    public static final int[] ARRAY_94;

    public static final int[] ARRAY_95;

    public static final int[] ARRAY_96;

    public static final int[] ARRAY_97;

    public static final int[] ARRAY_98;

    public static final int[] ARRAY_99;

    public static final int[] ARRAY_100;

    public static final int[] ARRAY_101;

    public static final int[] ARRAY_102;

    public static final int[] ARRAY_103;

    public static final int[] ARRAY_104;

    public static final int[] ARRAY_105;

    public static final int[] ARRAY_106;

    public static final int[] ARRAY_107;

    public static final int[] ARRAY_108;

    public static final int[] ARRAY_109;

    public static final int[] ARRAY_110;

    public static final int[] ARRAY_111;

    public static final int[] ARRAY_112;

    public static final int[] ARRAY_113;

    public static final int[] ARRAY_114;

    public static final int[] ARRAY_115;

    public static final int[] ARRAY_116;

    public static final int[] ARRAY_117;

    public static final int[] ARRAY_118;

    public static final int[] ARRAY_119;

    public static final int[] ARRAY_120;

    public static final int[] ARRAY_121;

    public static final int[] ARRAY_122;

    public static final int[] ARRAY_123;

    public static final int[] ARRAY_124;

    public static final int[] ARRAY_125;

    public static final int[] ARRAY_126;

    public static final int[] ARRAY_127;

    public static final int[] ARRAY_128;

    public static final int[] ARRAY_129;

    public static final int[] ARRAY_130;

    public static final int[] ARRAY_131;

    /**
     * ARRAY_132 is the only array counted here to reach exactly the highest index value in use.
     * Its 72 elements run from position 0 to 71.
     */
    public static final int[] ARRAY_132;

    public static final int[] ARRAY_133;

    public static final int[] ARRAY_134;

    public static final int[] ARRAY_135;

    public static final int[] ARRAY_136;

    public static final int[] ARRAY_137;

    public static final int[] ARRAY_138;

    public static final int[] ARRAY_139;

    public static final int[] ARRAY_140;

    public static final int[] ARRAY_141;

    /**
     * ARRAY_142 is the last array field. Its three elements give valid positions 0, 1 and 2.
     */
    public static final int[] ARRAY_142;

    static {
        // All index fields are assigned first, then all arrays. No right-hand side reads another
        // field, so moving a line within the block changes no value. The compiler requires each
        // blank final to be assigned exactly once on every path through this block. Dropping a
        // line, or assigning the same field twice, is a compile error rather than a run-time
        // fault.
        ID_1 = 12;
        ID_2 = 36;
        ID_3 = 8;
        ID_4 = 6;
        ID_5 = 1;
        ID_6 = 37;
        ID_7 = 13;
        ID_8 = 37;
        ID_9 = 9;
        ID_10 = 2;
        ID_11 = 38;
        ID_12 = 14;
        ID_13 = 39;
        ID_14 = 0;
        ID_15 = 3;
        ID_16 = 39;
        ID_17 = 15;
        ID_18 = 40;
        ID_19 = 0;
        ID_20 = 1;
        ID_21 = 4;
        ID_22 = 40;
        ID_23 = 16;
        ID_24 = 41;
        ID_25 = 1;
        ID_26 = 2;
        ID_27 = 0;
        ID_28 = 5;
        ID_29 = 41;
        ID_30 = 17;
        ID_31 = 2;
        ID_32 = 3;
        ID_33 = 1;
        ID_34 = 6;
        ID_35 = 42;
        ID_36 = 0;
        ID_37 = 18;
        ID_38 = 3;
        ID_39 = 4;
        ID_40 = 2;
        ID_41 = 7;
        ID_42 = 43;
        ID_43 = 1;
        ID_44 = 19;
        ID_45 = 0;
        ID_46 = 0;
        ID_47 = 4;
        ID_48 = 3;
        ID_49 = 8;
        ID_50 = 44;
        ID_51 = 2;
        ID_52 = 20;
        ID_53 = 1;
        ID_54 = 1;
        ID_55 = 5;
        ID_56 = 4;
        ID_57 = 9;
        ID_58 = 45;
        ID_59 = 3;
        ID_60 = 21;
        ID_61 = 2;
        ID_62 = 6;
        ID_63 = 5;
        ID_64 = 10;
        ID_65 = 46;
        ID_66 = 4;
        ID_67 = 23;
        ID_68 = 7;
        ID_69 = 6;
        ID_70 = 12;
        ID_71 = 47;
        ID_72 = 5;
        ID_73 = 0;
        ID_74 = 8;
        ID_75 = 7;
        ID_76 = 14;
        ID_77 = 48;
        ID_78 = 6;
        ID_79 = 1;
        ID_80 = 9;
        ID_81 = 8;
        ID_82 = 49;
        ID_83 = 7;
        ID_84 = 0;
        ID_85 = 9;
        ID_86 = 0;
        ID_87 = 50;
        ID_88 = 8;
        ID_89 = 3;
        ID_90 = 0;
        ID_91 = 1;
        ID_92 = 0;
        ID_93 = 51;
        ID_94 = 9;
        ID_95 = 1;
        ID_96 = 2;
        ID_97 = 1;
        ID_98 = 0;
        ID_99 = 52;
        ID_100 = 10;
        ID_101 = 2;
        ID_102 = 3;
        ID_103 = 2;
        ID_104 = 1;
        ID_105 = 53;
        ID_106 = 11;
        ID_107 = 0;
        ID_108 = 4;
        ID_109 = 3;
        ID_110 = 2;
        ID_111 = 54;
        ID_112 = 12;
        ID_113 = 1;
        ID_114 = 5;
        ID_115 = 4;
        ID_116 = 3;
        ID_117 = 55;
        ID_118 = 13;
        ID_119 = 3;
        ID_120 = 5;
        ID_121 = 4;
        ID_122 = 56;
        ID_123 = 14;
        ID_124 = 4;
        ID_125 = 0;
        ID_126 = 6;
        ID_127 = 5;
        ID_128 = 57;
        ID_129 = 15;
        ID_130 = 5;
        ID_131 = 1;
        ID_132 = 7;
        ID_133 = 6;
        ID_134 = 58;
        ID_135 = 16;
        ID_136 = 6;
        ID_137 = 2;
        ID_138 = 11;
        ID_139 = 7;
        ID_140 = 59;
        ID_141 = 17;
        ID_142 = 7;
        ID_143 = 3;
        ID_144 = 12;
        ID_145 = 0;
        ID_146 = 8;
        ID_147 = 62;
        ID_148 = 18;
        ID_149 = 8;
        ID_150 = 4;
        ID_151 = 1;
        ID_152 = 9;
        ID_153 = 63;
        ID_154 = 19;
        ID_155 = 9;
        ID_156 = 5;
        ID_157 = 0;
        ID_158 = 2;
        ID_159 = 10;
        ID_160 = 64;
        ID_161 = 20;
        ID_162 = 10;
        ID_163 = 6;
        ID_164 = 1;
        ID_165 = 0;
        ID_166 = 3;
        ID_167 = 11;
        ID_168 = 65;
        ID_169 = 21;
        ID_170 = 11;
        ID_171 = 7;
        ID_172 = 2;
        ID_173 = 4;
        ID_174 = 12;
        ID_175 = 66;
        ID_176 = 12;
        ID_177 = 8;
        ID_178 = 3;
        ID_179 = 5;
        ID_180 = 13;
        ID_181 = 67;
        ID_182 = 1;
        ID_183 = 13;
        ID_184 = 9;
        ID_185 = 4;
        ID_186 = 6;
        ID_187 = 14;
        ID_188 = 68;
        ID_189 = 2;
        ID_190 = 14;
        ID_191 = 10;
        ID_192 = 6;
        ID_193 = 7;
        ID_194 = 15;
        ID_195 = 69;
        ID_196 = 3;
        ID_197 = 15;
        ID_198 = 11;
        ID_199 = 7;
        ID_200 = 8;
        ID_201 = 16;
        ID_202 = 70;
        ID_203 = 4;
        ID_204 = 16;
        ID_205 = 0;
        ID_206 = 12;
        ID_207 = 8;
        ID_208 = 0;
        ID_209 = 9;
        ID_210 = 17;
        ID_211 = 71;
        ID_212 = 5;
        ID_213 = 17;
        ID_214 = 1;
        ID_215 = 13;
        ID_216 = 9;
        ID_217 = 10;
        ID_218 = 18;
        ID_219 = 6;
        ID_220 = 18;
        ID_221 = 14;
        ID_222 = 10;
        ID_223 = 11;
        ID_224 = 19;
        ID_225 = 0;
        ID_226 = 7;
        ID_227 = 19;
        ID_228 = 15;
        ID_229 = 12;
        ID_230 = 20;
        ID_231 = 1;
        ID_232 = 8;
        ID_233 = 20;
        ID_234 = 0;
        ID_235 = 16;
        ID_236 = 0;
        ID_237 = 13;
        ID_238 = 21;
        ID_239 = 2;
        ID_240 = 0;
        ID_241 = 21;
        ID_242 = 19;
        ID_243 = 1;
        ID_244 = 14;
        ID_245 = 22;
        ID_246 = 1;
        ID_247 = 22;
        ID_248 = 20;
        ID_249 = 0;
        ID_250 = 2;
        ID_251 = 15;
        ID_252 = 23;
        ID_253 = 2;
        ID_254 = 23;
        ID_255 = 21;
        ID_256 = 1;
        ID_257 = 3;
        ID_258 = 16;
        ID_259 = 24;
        ID_260 = 3;
        ID_261 = 0;
        ID_262 = 24;
        ID_263 = 4;
        ID_264 = 17;
        ID_265 = 25;
        ID_266 = 4;
        ID_267 = 1;
        ID_268 = 25;
        ID_269 = 0;
        ID_270 = 0;
        ID_271 = 0;
        ID_272 = 5;
        ID_273 = 18;
        ID_274 = 26;
        ID_275 = 5;
        ID_276 = 2;
        ID_277 = 26;
        ID_278 = 1;
        ID_279 = 1;
        ID_280 = 1;
        ID_281 = 6;
        ID_282 = 19;
        ID_283 = 27;
        ID_284 = 6;
        ID_285 = 3;
        ID_286 = 27;
        ID_287 = 2;
        ID_288 = 2;
        ID_289 = 7;
        ID_290 = 20;
        ID_291 = 28;
        ID_292 = 7;
        ID_293 = 4;
        ID_294 = 28;
        ID_295 = 3;
        ID_296 = 8;
        ID_297 = 21;
        ID_298 = 29;
        ID_299 = 8;
        ID_300 = 5;
        ID_301 = 29;
        ID_302 = 0;
        ID_303 = 9;
        ID_304 = 22;
        ID_305 = 30;
        ID_306 = 6;
        ID_307 = 30;
        ID_308 = 1;
        ID_309 = 1;
        ID_310 = 23;
        ID_311 = 31;
        ID_312 = 7;
        ID_313 = 31;
        ID_314 = 2;
        ID_315 = 2;
        ID_316 = 24;
        ID_317 = 32;
        ID_318 = 0;
        ID_319 = 8;
        ID_320 = 32;
        ID_321 = 3;
        ID_322 = 2;
        ID_323 = 25;
        ID_324 = 33;
        ID_325 = 1;
        ID_326 = 9;
        ID_327 = 33;
        ID_328 = 4;
        ID_329 = 0;
        ID_330 = 3;
        ID_331 = 26;
        ID_332 = 34;
        ID_333 = 2;
        ID_334 = 10;
        ID_335 = 34;
        ID_336 = 6;
        ID_337 = 1;
        ID_338 = 4;
        ID_339 = 35;
        ID_340 = 11;
        ID_341 = 35;
        ID_342 = 7;
        ID_343 = 2;
        ID_344 = 5;
        ID_345 = 0;
        ID_346 = 36;
        // ARRAY_1's values run in ascending order, from 2130968651 at position 0 to 2130969893 at
        // position 28. A new identifier kept in that order would land mid-array and move every
        // later position up by one.
        ARRAY_1 = new int[] { 2130968651, 2130968659, 2130968660, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968964, 2130968988, 2130968989, 2130969032, 2130969158, 2130969166, 2130969172, 2130969173, 2130969177, 2130969196, 2130969219, 2130969359, 2130969500, 2130969597, 2130969604, 2130969605, 2130969740, 2130969744, 2130969878, 2130969893 };
        ARRAY_2 = new int[] { 16842931 };
        ARRAY_3 = new int[] { 16843071 };
        // An empty initializer gives a zero-length array. Any position read from it throws,
        // whatever index field is used.
        ARRAY_4 = new int[] {  };
        // ARRAY_5 has six elements. Five of them also appear in ARRAY_1, but at different
        // positions. For example, 2130969158 is position 3 here and position 13 in ARRAY_1, so
        // ARRAY_1's index fields cannot be reused for ARRAY_5.
        ARRAY_5 = new int[] { 2130968651, 2130968659, 2130968831, 2130969158, 2130969744, 2130969893 };
        ARRAY_6 = new int[] { 2130969062, 2130969202 };
        ARRAY_7 = new int[] { 16842994, 2130968728, 2130968731, 2130969347, 2130969348, 2130969495, 2130969679, 2130969687 };
        ARRAY_8 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        ARRAY_9 = new int[] { 16842960, 16843161 };
        // 16843161 appears as position 1 of ARRAY_9, position 0 of this array, and the sole
        // element of ARRAY_124. This is another case where one identifier sits at different
        // positions in different arrays.
        ARRAY_10 = new int[] { 16843161, 16843849, 16843850, 16843851 };
        ARRAY_11 = new int[] { 16842964, 16843919, 16844096, 2130969032, 2130969063, 2130969336, 2130969337, 2130969338, 2130969729 };
        ARRAY_12 = new int[] { 2130969720, 2130969721, 2130969725, 2130969726 };
        ARRAY_13 = new int[] { 2130969331, 2130969332, 2130969333 };
        ARRAY_14 = new int[] {  };
        ARRAY_15 = new int[] { 16843033, 2130969707, 2130969875, 2130969876 };
        ARRAY_16 = new int[] { 16843074, 2130969868, 2130969869, 2130969870 };
        ARRAY_17 = new int[] { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
        // ARRAY_18 has 22 elements. Its last four values, 2130969133, 2130969142, 2130969787 and
        // 2130969842, also end ARRAY_130, at positions 12 to 15 there instead of 18 to 21 here.
        ARRAY_18 = new int[] { 16842804, 2130968645, 2130968646, 2130968647, 2130968648, 2130968649, 2130969013, 2130969014, 2130969015, 2130969016, 2130969018, 2130969019, 2130969020, 2130969021, 2130969036, 2130969095, 2130969133, 2130969142, 2130969246, 2130969340, 2130969787, 2130969842 };
        // Most of this array's values come in long consecutive runs, such as 2130968579 to
        // 2130968591. A missing or added value inside a run is easy to overlook, and it shifts
        // every later position.
        ARRAY_19 = new int[] { 16842839, 16842926, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968591, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609, 2130968610, 2130968611, 2130968615, 2130968617, 2130968618, 2130968619, 2130968620, 2130968643, 2130968701, 2130968720, 2130968721, 2130968722, 2130968723, 2130968724, 2130968733, 2130968734, 2130968776, 2130968787, 2130968844, 2130968845, 2130968846, 2130968848, 2130968849, 2130968850, 2130968851, 2130968876, 2130968878, 2130968900, 2130968932, 2130968985, 2130968986, 2130968987, 2130968994, 2130968999, 2130969025, 2130969026, 2130969029, 2130969030, 2130969031, 2130969172, 2130969190, 2130969343, 2130969344, 2130969345, 2130969346, 2130969349, 2130969350, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969356, 2130969357, 2130969564, 2130969565, 2130969566, 2130969596, 2130969598, 2130969613, 2130969615, 2130969616, 2130969617, 2130969645, 2130969646, 2130969647, 2130969648, 2130969699, 2130969700, 2130969751, 2130969810, 2130969812, 2130969813, 2130969814, 2130969816, 2130969817, 2130969818, 2130969819, 2130969830, 2130969831, 2130969896, 2130969897, 2130969900, 2130969901, 2130969948, 2130969962, 2130969963, 2130969964, 2130969965, 2130969966, 2130969967, 2130969968, 2130969969, 2130969970, 2130969971 };
        ARRAY_20 = new int[] { 2130968652, 2130968663, 2130968664, 2130968665, 2130968666, 2130968667, 2130968669, 2130968670, 2130968671, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677, 2130969174, 2130969175, 2130969424, 2130969544, 2130969546, 2130969946, 2130969947 };
        ARRAY_21 = new int[] { 16843065, 2130969163, 2130969197, 2130969439, 2130969669, 2130969671, 2130969909, 2130969912, 2130969917 };
        ARRAY_22 = new int[] { 2130968616, 2130968661, 2130969032, 2130969081, 2130969082, 2130969083, 2130969084, 2130969085, 2130969086, 2130969087, 2130969167, 2130969434, 2130969499, 2130969557, 2130969559, 2130969560, 2130969627 };
        ARRAY_23 = new int[] { 16843072, 2130968907, 2130969213 };
        // Besides the ARRAY_60 overlap, ARRAY_24's first five values also open ARRAY_117, at
        // positions 0 to 4. ARRAY_117 then diverges at position 5 with 2130968934, where ARRAY_24
        // has 2130968687.
        ARRAY_24 = new int[] { 16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968687, 2130968688, 2130968689, 2130968690, 2130968692, 2130968693, 2130968694, 2130968696, 2130969151, 2130969366, 2130969367, 2130969368, 2130969557, 2130969559, 2130969560, 2130969563, 2130969653, 2130969661, 2130969665 };
        ARRAY_25 = new int[] { 2130968623 };
        ARRAY_26 = new int[] { 2130969612, 2130969664 };
        ARRAY_27 = new int[] { 16843071, 16843072, 2130968749, 2130968750, 2130968751, 2130968755, 2130968756, 2130968759, 2130968923, 2130968924, 2130968926, 2130968927, 2130968929 };
        ARRAY_28 = new int[] { 16843016, 2130968773, 2130968774, 2130968775 };
        ARRAY_29 = new int[] { 16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968779, 2130968780, 2130968784, 2130968785, 2130968788, 2130968789, 2130968790, 2130968792, 2130968793, 2130968794, 2130968795, 2130968796, 2130968797, 2130968798, 2130968803, 2130968804, 2130968805, 2130968807, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968829, 2130968830, 2130969048, 2130969164, 2130969178, 2130969182, 2130969630, 2130969653, 2130969661, 2130969676, 2130969832, 2130969847 };
        ARRAY_30 = new int[] { 2130968778, 2130968799, 2130968800, 2130968801, 2130969650, 2130969688, 2130969689 };
        ARRAY_31 = new int[] { 2130969198, 2130969200, 2130969201 };
        ARRAY_32 = new int[] { 2130968820, 2130968823 };
        ARRAY_33 = new int[] { 2130968821, 2130969404, 2130969651 };
        ARRAY_34 = new int[] { 2130968835, 2130968836, 2130968837, 2130968930, 2130969065, 2130969066, 2130969067, 2130969068, 2130969069, 2130969070, 2130969071, 2130969072, 2130969080, 2130969144, 2130969429, 2130969638, 2130969640, 2130969730, 2130969878, 2130969880, 2130969881, 2130969888, 2130969891, 2130969895 };
        ARRAY_35 = new int[] { 2130969261, 2130969262 };
        ARRAY_36 = new int[] { 16843173, 16843551, 16844359, 2130968624, 2130969242 };
        ARRAY_37 = new int[] { 16843015, 2130968725, 2130968736, 2130968737 };
        // ARRAY_38 and ARRAY_41 share most of their content, but ARRAY_41 inserts 16843189 and
        // 16843190 right after 16843072. As a result, 16843551 is position 13 here and position 15
        // there. ARRAY_38 also keeps 2130969281 and 2130969304, which ARRAY_41 leaves out, so the
        // offset between the two changes again further along.
        ARRAY_38 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968679, 2130968680, 2130968681, 2130968772, 2130968912, 2130968913, 2130969012, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969154, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969489, 2130969490, 2130969573, 2130969584, 2130969589, 2130969607, 2130969608, 2130969609, 2130969920, 2130969922, 2130969924, 2130969953 };
        ARRAY_39 = new int[] { 16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700, 16843701, 16843702, 16843840, 16844091, 16844092, 2130968679, 2130968680, 2130968681, 2130968772, 2130968813, 2130968814, 2130968815, 2130968816, 2130968817, 2130968909, 2130968912, 2130968913, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969154, 2130969254, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969329, 2130969335 };
        ARRAY_40 = new int[] { 2130968915, 2130969588 };
        ARRAY_41 = new int[] { 16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968631, 2130968679, 2130968680, 2130968681, 2130968772, 2130968908, 2130968912, 2130968913, 2130968983, 2130969012, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969154, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969297, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969489, 2130969490, 2130969573, 2130969584, 2130969589, 2130969609, 2130969922, 2130969924 };
        ARRAY_42 = new int[] { 2130969241, 2130969728 };
        ARRAY_43 = new int[] { 16842931, 2130969258, 2130969259, 2130969260, 2130969309, 2130969322, 2130969323 };
        ARRAY_44 = new int[] { 2130968641, 2130968958, 2130968959, 2130968960, 2130968961, 2130968962, 2130968963, 2130968965, 2130968966, 2130968967, 2130969436 };
        ARRAY_45 = new int[] { 2130968639, 2130968640, 2130968678, 2130968843, 2130969017, 2130969150, 2130969698, 2130969853 };
        ARRAY_46 = new int[] { 2130969032 };
        ARRAY_47 = new int[] { 2130968834, 2130969032, 2130969073, 2130969074, 2130969164, 2130969676, 2130969680 };
        ARRAY_48 = new int[] { 2130968683, 2130968684 };
        ARRAY_49 = new int[] { 16842766, 2130968661, 2130968662, 2130968700, 2130969032, 2130969048, 2130969088, 2130969089, 2130969164, 2130969176, 2130969427, 2130969603, 2130969630, 2130969653, 2130969661, 2130969676, 2130969941 };
        ARRAY_50 = new int[] { 2130968683 };
        ARRAY_51 = new int[] { 2130969230, 2130969341 };
        ARRAY_52 = new int[] { 2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140 };
        ARRAY_53 = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130969132, 2130969141, 2130969142, 2130969143, 2130969930 };
        ARRAY_54 = new int[] { 16843017, 16843264, 2130969146 };
        ARRAY_55 = new int[] { 16842755, 16842960, 16842961 };
        ARRAY_56 = new int[] { 16842755, 16842961 };
        ARRAY_57 = new int[] { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
        ARRAY_58 = new int[] { 16843173, 16844052 };
        ARRAY_59 = new int[] { 2130968626, 2130968697, 2130968719, 2130968931, 2130968955, 2130969191, 2130969192, 2130969193, 2130969194, 2130969555, 2130969632, 2130969633, 2130969635, 2130969955 };
        ARRAY_60 = new int[] { 2130969366, 2130969367, 2130969368, 2130969557, 2130969559, 2130969560, 2130969563 };
        ARRAY_61 = new int[] { 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968957, 2130969149, 2130969489, 2130969491, 2130969920, 2130969922, 2130969924 };
        ARRAY_62 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968957, 2130969149, 2130969489, 2130969491, 2130969922, 2130969924, 2130969957, 2130969958, 2130969959, 2130969960, 2130969961 };
        ARRAY_63 = new int[] { 2130968957, 2130969012, 2130969149, 2130969239, 2130969491, 2130969573, 2130969579, 2130969580, 2130969581, 2130969582, 2130969690, 2130969922 };
        ARRAY_64 = new int[] { 16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130968957, 2130969149, 2130969489, 2130969491, 2130969922, 2130969924, 2130969956, 2130969957, 2130969958, 2130969959, 2130969960 };
        ARRAY_65 = new int[] { 2130969149, 2130969491, 2130969492, 2130969493, 2130969547, 2130969549, 2130969550, 2130969927, 2130969928, 2130969929, 2130969950, 2130969951, 2130969952 };
        // Within the long run that starts at 2130969263, ARRAY_66 goes straight from 2130969296 to
        // 2130969298. ARRAY_38 and ARRAY_39 have 2130969297 between them, so positions from that
        // point on differ between those arrays and this one.
        ARRAY_66 = new int[] { 16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968679, 2130968680, 2130968681, 2130968772, 2130968912, 2130968913, 2130969154, 2130969263, 2130969264, 2130969265, 2130969266, 2130969267, 2130969268, 2130969269, 2130969270, 2130969271, 2130969272, 2130969273, 2130969274, 2130969275, 2130969276, 2130969277, 2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285, 2130969286, 2130969287, 2130969288, 2130969289, 2130969290, 2130969291, 2130969292, 2130969293, 2130969294, 2130969295, 2130969296, 2130969298, 2130969299, 2130969300, 2130969301, 2130969302, 2130969303, 2130969304, 2130969305, 2130969306, 2130969307, 2130969308, 2130969310, 2130969311, 2130969315, 2130969316, 2130969317, 2130969318, 2130969319, 2130969320, 2130969321, 2130969324, 2130969335, 2130969426, 2130969431, 2130969438, 2130969442 };
        ARRAY_67 = new int[] { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968989, 2130968997, 2130969432, 2130969675 };
        ARRAY_68 = new int[] { 16842931, 16842996, 16842997, 16843137 };
        ARRAY_69 = new int[] { 2130969195, 2130969199 };
        ARRAY_70 = new int[] { 16843436, 16843437 };
        ARRAY_71 = new int[] { 2130968654, 2130968655, 2130968656, 2130968657 };
        ARRAY_72 = new int[] { 2130969376, 2130969377, 2130969378, 2130969379, 2130969380, 2130969381 };
        ARRAY_73 = new int[] { 16843296, 16843916, 2130969683, 2130969684, 2130969685, 2130969686 };
        ARRAY_74 = new int[] { 16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968661, 2130968662, 2130968940, 2130969032, 2130969177, 2130969179, 2130969180, 2130969181, 2130969183, 2130969184, 2130969630, 2130969653, 2130969661, 2130969732, 2130969733, 2130969894 };
        ARRAY_75 = new int[] { 16842766, 2130968777, 2130969650, 2130969689 };
        ARRAY_76 = new int[] { 16843277, 2130968972, 2130968973, 2130968974, 2130968975, 2130969506, 2130969614, 2130969973, 2130969974, 2130969975 };
        ARRAY_77 = new int[] { 16843191, 16843192, 16843193, 16843194, 2130969211, 2130969223, 2130969224, 2130969231, 2130969232, 2130969236 };
        ARRAY_78 = new int[] { 16843237, 2130968752, 2130968779, 2130968781, 2130968782, 2130968783, 2130968784, 2130969630, 2130969653, 2130969661, 2130969722, 2130969732, 2130969733 };
        ARRAY_79 = new int[] { 16843015, 2130968725, 2130968727, 2130968729, 2130968730, 2130968736, 2130968771, 2130968786, 2130969051, 2130969058, 2130969943 };
        ARRAY_80 = new int[] { 2130969723, 2130969724 };
        ARRAY_81 = new int[] { 2130968990, 2130968995, 2130968996, 2130968998, 2130969247 };
        ARRAY_82 = new int[] { 2130968736, 2130969943 };
        // The pair 2130969653 and 2130969661 makes up all of ARRAY_83. It also recurs in many
        // longer arrays, for example at positions 21 and 22 of ARRAY_24 and at positions 6 and 7
        // of ARRAY_117. Its index there is always relative to the array that contains it.
        ARRAY_83 = new int[] { 2130969653, 2130969661 };
        ARRAY_84 = new int[] { 2130969856, 2130969857, 2130969858, 2130969913, 2130969914, 2130969915 };
        ARRAY_85 = new int[] { 16843958, 16844159, 2130969340 };
        // ARRAY_86 matches ARRAY_85 except at position 0, where 16842804 replaces 16843958.
        // Positions 1 and 2 hold the same values in both.
        ARRAY_86 = new int[] { 16842804, 16844159, 2130969340 };
        ARRAY_87 = new int[] { 2130968822, 2130969240 };
        ARRAY_88 = new int[] { 2130969360, 2130969362, 2130969499, 2130969741, 2130969879 };
        ARRAY_89 = new int[] { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
        ARRAY_90 = new int[] { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968592, 2130968612, 2130968614, 2130968625, 2130968916, 2130969183, 2130969184, 2130969545, 2130969670, 2130969903 };
        ARRAY_91 = new int[] { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969602, 2130969734 };
        ARRAY_92 = new int[] { 2130969443, 2130969444, 2130969445, 2130969446, 2130969447, 2130969448 };
        ARRAY_93 = new int[] { 2130968628, 2130968631, 2130969012, 2130969488, 2130969490, 2130969573, 2130969607, 2130969608, 2130969609, 2130969922 };
        ARRAY_94 = new int[] { 2130969548, 2130969551 };
        ARRAY_95 = new int[] { 2130968635, 2130968956, 2130969254, 2130969449, 2130969489, 2130969677 };
        ARRAY_96 = new int[] { 2130968976, 2130969255 };
        ARRAY_97 = new int[] { 2130969784, 2130969785, 2130969786 };
        ARRAY_98 = new int[] { 16843093, 16843097, 16843173, 2130969365, 2130969653 };
        ARRAY_99 = new int[] { 2130968661, 2130969032, 2130969209, 2130969210, 2130969215, 2130969216, 2130969220, 2130969221, 2130969222, 2130969234, 2130969235, 2130969236, 2130969245, 2130969433 };
        ARRAY_100 = new int[] { 2130969157, 2130969218, 2130969435, 2130969557, 2130969563 };
        ARRAY_101 = new int[] { 16842931, 16842964, 16842973, 16843039, 2130968703, 2130968995, 2130968996, 2130969023, 2130969032, 2130969157, 2130969210, 2130969212, 2130969214, 2130969215, 2130969216, 2130969217, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969233, 2130969236, 2130969237, 2130969433, 2130969653, 2130969661, 2130969735, 2130969736, 2130969737, 2130969738, 2130969904 };
        ARRAY_102 = new int[] { 2130968819, 2130969782 };
        ARRAY_103 = new int[] { 2130968642, 2130969009, 2130969010, 2130969011, 2130969339, 2130969421, 2130969430, 2130969494, 2130969504, 2130969553, 2130969631, 2130969702, 2130969703, 2130969704, 2130969705, 2130969706, 2130969905, 2130969906, 2130969907 };
        ARRAY_104 = new int[] { 16843126, 16843465, 2130969554 };
        ARRAY_105 = new int[] { 2130969719 };
        ARRAY_106 = new int[] { 16842972, 16843551, 2130969297, 2130969489, 2130969953 };
        ARRAY_107 = new int[] { 2130969404 };
        ARRAY_108 = new int[] { 2130969440, 2130969945 };
        ARRAY_109 = new int[] { 2130969556, 2130969562 };
        ARRAY_110 = new int[] { 16842948, 16842987, 16842993, 2130969090, 2130969091, 2130969092, 2130969093, 2130969094, 2130969256, 2130969629, 2130969697, 2130969708 };
        ARRAY_111 = new int[] { 2130969203 };
        ARRAY_112 = new int[] { 2130968691 };
        ARRAY_113 = new int[] { 16842804, 16843087, 16843088, 2130968977, 2130968979, 2130969032, 2130969145, 2130969165, 2130969499, 2130969732, 2130969733, 2130969877 };
        ARRAY_114 = new int[] { 16842804, 16842970, 16843039, 16843087, 16843088, 16843296, 16843364, 2130968629, 2130968630, 2130968644, 2130968824, 2130968905, 2130968978, 2130969152, 2130969157, 2130969165, 2130969185, 2130969253, 2130969610, 2130969611, 2130969642, 2130969643, 2130969644, 2130969739, 2130969748, 2130969942, 2130969954 };
        // ARRAY_115 has ten values, consecutive except that 2130968940 is skipped between
        // 2130968939 and 2130968941. So 2130968941 sits at position 5, not 6.
        ARRAY_115 = new int[] { 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968941, 2130968942, 2130968943, 2130968944, 2130968945 };
        ARRAY_116 = new int[] { 2130968923, 2130968924, 2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130969653, 2130969661, 2130969732, 2130969733 };
        ARRAY_117 = new int[] { 16843039, 16843040, 16843840, 2130968661, 2130968686, 2130968934, 2130969653, 2130969661 };
        ARRAY_118 = new int[] { 16842766, 16842788, 16843078, 16843486, 16843487, 2130969155, 2130969156, 2130969243, 2130969244, 2130969441, 2130969854, 2130969855, 2130969859, 2130969860, 2130969861, 2130969865, 2130969866, 2130969867, 2130969871, 2130969872, 2130969873, 2130969909, 2130969910, 2130969911, 2130969916 };
        ARRAY_119 = new int[] { 2130969692, 2130969693, 2130969694 };
        ARRAY_120 = new int[] { 16843039, 2130968613, 2130968632, 2130968658, 2130968661, 2130968662, 2130969032, 2130969422, 2130969653, 2130969661 };
        ARRAY_121 = new int[] { 16842930, 16843126, 16843131, 16843362, 2130969597 };
        ARRAY_122 = new int[] { 16842960, 2130968914 };
        ARRAY_123 = new int[] { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
        ARRAY_124 = new int[] { 16843161 };
        ARRAY_125 = new int[] { 2130968980 };
        ARRAY_126 = new int[] { 16843044, 16843045, 16843074, 2130969678, 2130969701, 2130969749, 2130969750, 2130969752, 2130969862, 2130969863, 2130969864, 2130969908, 2130969918, 2130969919 };
        // This single-element array gives position 0 as its only valid index. Its one value,
        // 2130969943, is also the last element of ARRAY_79 and of ARRAY_82.
        ARRAY_127 = new int[] { 2130969943 };
        ARRAY_128 = new int[] { 16842754, 16842994, 16843087 };
        // ARRAY_129 has 27 elements. They are consecutive from 2130969753 to 2130969774, then skip
        // 2130969775 and 2130969778. So 2130969776 is position 22 and 2130969781 is position 26.
        ARRAY_129 = new int[] { 2130969753, 2130969754, 2130969755, 2130969756, 2130969757, 2130969758, 2130969759, 2130969760, 2130969761, 2130969762, 2130969763, 2130969764, 2130969765, 2130969766, 2130969767, 2130969768, 2130969769, 2130969770, 2130969771, 2130969772, 2130969773, 2130969774, 2130969776, 2130969777, 2130969779, 2130969780, 2130969781 };
        ARRAY_130 = new int[] { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130969133, 2130969142, 2130969787, 2130969842 };
        ARRAY_131 = new int[] { 2130969837 };
        // Counting this initializer gives 72 values: seven below 2130968708, followed by 65 from
        // 2130968708 up to 2130969747. That is the count that makes 71 its last position.
        ARRAY_132 = new int[] { 16842766, 16842906, 16843039, 16843071, 16843088, 16843095, 16843098, 2130968708, 2130968709, 2130968710, 2130968711, 2130968712, 2130968713, 2130968714, 2130968715, 2130968716, 2130968717, 2130968718, 2130968947, 2130968948, 2130968949, 2130968950, 2130968951, 2130968952, 2130969038, 2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056, 2130969057, 2130969059, 2130969060, 2130969064, 2130969159, 2130969160, 2130969161, 2130969162, 2130969168, 2130969169, 2130969170, 2130969171, 2130969568, 2130969569, 2130969570, 2130969571, 2130969572, 2130969585, 2130969586, 2130969587, 2130969599, 2130969600, 2130969601, 2130969653, 2130969661, 2130969711, 2130969712, 2130969713, 2130969714, 2130969715, 2130969716, 2130969717, 2130969745, 2130969746, 2130969747 };
        ARRAY_133 = new int[] { 16842804, 2130969046, 2130969047 };
        // ARRAY_134 holds 30 elements. Its positions 5 to 10 carry the run 2130968917 to
        // 2130968922, which ARRAY_1 carries at positions 3 to 8, another two-position offset for
        // identical values.
        ARRAY_134 = new int[] { 16842927, 16843072, 2130968726, 2130968832, 2130968833, 2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130969359, 2130969361, 2130969423, 2130969433, 2130969497, 2130969498, 2130969597, 2130969740, 2130969742, 2130969743, 2130969878, 2130969882, 2130969883, 2130969884, 2130969885, 2130969886, 2130969887, 2130969889, 2130969890 };
        ARRAY_135 = new int[] { 16842804, 16842904, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968661 };
        // ARRAY_136's final element, 2130969920, is the only one not found among ARRAY_61's first
        // twelve. It sits at position 11, after the eleven values that mirror ARRAY_61.
        ARRAY_136 = new int[] { 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840, 2130969920 };
        ARRAY_137 = new int[] { 16842960, 2130968650, 2130968910, 2130968911, 2130969027, 2130969255, 2130969486, 2130969573, 2130969709, 2130969921, 2130969923 };
        ARRAY_138 = new int[] { 2130968914, 2130969623, 2130969624, 2130969625, 2130969626 };
        ARRAY_139 = new int[] { 16842752, 16842970, 2130969558, 2130969561, 2130969852 };
        ARRAY_140 = new int[] { 16842964, 2130968661, 2130968662 };
        // ARRAY_141's single value, 16842948, is also position 0 of ARRAY_38, ARRAY_39, ARRAY_66
        // and ARRAY_110. Position 0 of each of those arrays therefore reads the same number.
        ARRAY_141 = new int[] { 16842948 };
        // This is the last assignment. When the block finishes, class initialization completes and
        // every field holds its final value. Any thread that reads a field afterwards sees these
        // values, because class initialization happens once under the virtual machine's
        // initialization lock.
        ARRAY_142 = new int[] { 16842960, 16842994, 16842995 };
    }
}
