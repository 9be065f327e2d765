package app.ui.ids;

/**
 * Every constant here is a compile-time constant, so javac copies its value into each class that
 * reads it. Changing a value here has no effect on classes compiled against the old one until they
 * are rebuilt too. As constants they can also serve as switch case labels, where two equal values
 * would fail to compile. Every value is positive, because a top byte of 0x7f leaves the sign bit
 * clear.
 */
public final class ViewIds {

    /**
     * baseId sits well apart from the run that follows. 0x7f0a4ac7 minus 0x7f0a03d2 is 0x46f5, or
     * 18165, so its position cannot be inferred from its neighbours' values, nor theirs from it.
     */
    public static final int baseId                    = 0x7f0a03d2;

    /**
     * From here to textViewDesc9 the values form one unbroken run. Each name is one greater than
     * the name before it, and the names follow ASCII character order. The run spans 0x7f0a4ac7 to
     * 0x7f0a4ca8, which is 482 distinct values for 482 names, with no gaps and no repeats. An
     * entry placed by that order keeps the pattern only if every later value moves up by one.
     */
    public static final int tapInstruction            = 0x7f0a4ac7;
    public static final int tapLay                    = 0x7f0a4ac8;
    public static final int tapLayAir                 = 0x7f0a4ac9;
    public static final int tapLayMiddle              = 0x7f0a4aca;
    public static final int tapLayMiddleText          = 0x7f0a4acb;
    public static final int tapLayRight               = 0x7f0a4acc;
    public static final int tapLayRightText           = 0x7f0a4acd;
    public static final int tapLayRoom                = 0x7f0a4ace;
    public static final int tapLayShadow              = 0x7f0a4acf;
    public static final int tapLayout                 = 0x7f0a4ad0;
    public static final int tapShadow                 = 0x7f0a4ad1;
    public static final int tapText                   = 0x7f0a4ad2;
    public static final int tapTextLay                = 0x7f0a4ad3;
    public static final int tapTxt                    = 0x7f0a4ad4;
    /**
     * The underscore sorts after every capital and before every lower-case letter. That places
     * these two names after tapTxt and before taponlawImgView.
     */
    public static final int tap_for_viedeo            = 0x7f0a4ad5;
    public static final int tap_title                 = 0x7f0a4ad6;
    public static final int taponlawImgView           = 0x7f0a4ad7;
    public static final int taponlawLayout            = 0x7f0a4ad8;
    public static final int taponlawtextView          = 0x7f0a4ad9;
    public static final int tappableLay               = 0x7f0a4ada;
    public static final int tappableLay1              = 0x7f0a4adb;
    public static final int taptxtview                = 0x7f0a4adc;
    public static final int tbottle                   = 0x7f0a4add;
    public static final int tcapsule                  = 0x7f0a4ade;
    public static final int tcapsuleA                 = 0x7f0a4adf;
    public static final int tcorrect                  = 0x7f0a4ae0;
    public static final int tdolhinCORRECT            = 0x7f0a4ae1;
    public static final int tea                       = 0x7f0a4ae2;
    public static final int teaDrag                   = 0x7f0a4ae3;
    public static final int teaDrop                   = 0x7f0a4ae4;
    public static final int teaLay                    = 0x7f0a4ae5;
    public static final int teacherName               = 0x7f0a4ae6;
    public static final int teadragImage              = 0x7f0a4ae7;
    public static final int teadragText               = 0x7f0a4ae8;

    public static final int tear                      = 0x7f0a4ae9;
    public static final int teen                      = 0x7f0a4aea;
    public static final int tegg                      = 0x7f0a4aeb;
    public static final int teggDOLPHIN               = 0x7f0a4aec;
    public static final int teggSEAURCHIN             = 0x7f0a4aed;
    public static final int telehozbotlineimgview     = 0x7f0a4aee;
    public static final int telehoztoplineimgview     = 0x7f0a4aef;
    public static final int teleimageView             = 0x7f0a4af0;
    public static final int telelayout                = 0x7f0a4af1;
    public static final int teletextView              = 0x7f0a4af2;
    public static final int televerleftlineimgview    = 0x7f0a4af3;
    public static final int televerrightlineimgview   = 0x7f0a4af4;

    public static final int televisionLayout          = 0x7f0a4af5;
    public static final int temp2                     = 0x7f0a4af6;
    public static final int tempExplanationText       = 0x7f0a4af7;
    public static final int tempHigh                  = 0x7f0a4af8;
    public static final int tempIndicatorLeft         = 0x7f0a4af9;
    public static final int tempIndicatorRight        = 0x7f0a4afa;
    public static final int tempLow                   = 0x7f0a4afb;
    public static final int tempTap                   = 0x7f0a4afc;
    public static final int tempText                  = 0x7f0a4afd;
    /**
     * tempText20 through tempText70 are six consecutive values, one per step of ten in the suffix.
     * For example, tempText50 is tempText20 plus 3.
     */
    public static final int tempText20                = 0x7f0a4afe;
    public static final int tempText30                = 0x7f0a4aff;
    public static final int tempText40                = 0x7f0a4b00;
    public static final int tempText50                = 0x7f0a4b01;
    public static final int tempText60                = 0x7f0a4b02;
    public static final int tempText70                = 0x7f0a4b03;
    public static final int tempWater                 = 0x7f0a4b04;
    public static final int temp_bar                  = 0x7f0a4b05;

    public static final int temperature               = 0x7f0a4b06;
    public static final int temperatureBar            = 0x7f0a4b07;
    public static final int templeBalloon             = 0x7f0a4b08;
    public static final int templeBroken              = 0x7f0a4b09;
    public static final int templeCircle              = 0x7f0a4b0a;
    public static final int templeLayout              = 0x7f0a4b0b;
    public static final int templeText                = 0x7f0a4b0c;
    public static final int templineback              = 0x7f0a4b0d;
    public static final int tempseekLine              = 0x7f0a4b0e;
    public static final int termsTxt                  = 0x7f0a4b0f;
    /**
     * test1 to test7 are consecutive. testValue and the four underscore names follow them, because
     * capitals sort after digits and the underscore sorts after capitals.
     */
    public static final int test1                     = 0x7f0a4b10;
    public static final int test2                     = 0x7f0a4b11;
    public static final int test3                     = 0x7f0a4b12;
    public static final int test4                     = 0x7f0a4b13;
    public static final int test5                     = 0x7f0a4b14;
    public static final int test6                     = 0x7f0a4b15;
    public static final int test7                     = 0x7f0a4b16;
    public static final int testValue                 = 0x7f0a4b17;
    public static final int test_checkbox_android_button_tint = 0x7f0a4b18;
    public static final int test_checkbox_app_button_tint = 0x7f0a4b19;
    public static final int test_radiobutton_android_button_tint = 0x7f0a4b1a;
    public static final int test_radiobutton_app_button_tint = 0x7f0a4b1b;

    public static final int testes                    = 0x7f0a4b1c;
    public static final int testesCircle              = 0x7f0a4b1d;
    public static final int testesHeading             = 0x7f0a4b1e;
    public static final int testesLayout              = 0x7f0a4b1f;
    /**
     * testesLine1 to testesLine3 are consecutive, and so are testesdescription1 to
     * testesdescription4, which follow testesdescription directly.
     */
    public static final int testesLine1               = 0x7f0a4b20;
    public static final int testesLine2               = 0x7f0a4b21;
    public static final int testesLine3               = 0x7f0a4b22;
    public static final int testesdescription         = 0x7f0a4b23;
    public static final int testesdescription1        = 0x7f0a4b24;
    public static final int testesdescription2        = 0x7f0a4b25;
    public static final int testesdescription3        = 0x7f0a4b26;
    public static final int testesdescription4        = 0x7f0a4b27;
    public static final int testmodeTextView          = 0x7f0a4b28;
    public static final int testo                     = 0x7f0a4b29;
    public static final int testoImage                = 0x7f0a4b2a;

    public static final int text                      = 0x7f0a4b2b;
    public static final int text0                     = 0x7f0a4b2c;

    /**
     * The order is by characters, not by number, so a numeric suffix does not map to a fixed
     * offset. text1 is followed by text10 through text19 and then three underscore names. So text2
     * is text1 plus 14 (0x4b3b minus 0x4b2d), not text1 plus 1.
     */
    public static final int text1                     = 0x7f0a4b2d;
    public static final int text10                    = 0x7f0a4b2e;
    public static final int text11                    = 0x7f0a4b2f;
    public static final int text12                    = 0x7f0a4b30;
    public static final int text13                    = 0x7f0a4b31;
    public static final int text14                    = 0x7f0a4b32;
    public static final int text15                    = 0x7f0a4b33;
    public static final int text16                    = 0x7f0a4b34;
    public static final int text17                    = 0x7f0a4b35;
    public static final int text18                    = 0x7f0a4b36;
    public static final int text19                    = 0x7f0a4b37;
    public static final int text1_Application         = 0x7f0a4b38;
    public static final int text1_Explanation         = 0x7f0a4b39;
    public static final int text1_Rule                = 0x7f0a4b3a;
    public static final int text2                     = 0x7f0a4b3b;
    public static final int text20                    = 0x7f0a4b3c;
    public static final int text21                    = 0x7f0a4b3d;
    public static final int text22                    = 0x7f0a4b3e;
    public static final int text2SC03                 = 0x7f0a4b3f;
    public static final int text2Sc9                  = 0x7f0a4b40;
    public static final int text2_Application         = 0x7f0a4b41;
    public static final int text2_Explanation         = 0x7f0a4b42;
    public static final int text2_Rule                = 0x7f0a4b43;
    public static final int text2_layout              = 0x7f0a4b44;
    public static final int text3                     = 0x7f0a4b45;
    public static final int text30Bottom              = 0x7f0a4b46;
    public static final int text30Top                 = 0x7f0a4b47;
    public static final int text31                    = 0x7f0a4b48;
    public static final int text32                    = 0x7f0a4b49;
    public static final int text3_Application         = 0x7f0a4b4a;
    public static final int text3_Explanation         = 0x7f0a4b4b;
    public static final int text3_Rule                = 0x7f0a4b4c;
    public static final int text4                     = 0x7f0a4b4d;
    public static final int text5                     = 0x7f0a4b4e;
    public static final int text6                     = 0x7f0a4b4f;
    public static final int text60Bottom              = 0x7f0a4b50;
    public static final int text60Top                 = 0x7f0a4b51;
    public static final int text7                     = 0x7f0a4b52;
    public static final int text8                     = 0x7f0a4b53;
    public static final int text9                     = 0x7f0a4b54;
    public static final int text90Bottom              = 0x7f0a4b55;
    public static final int text90Top                 = 0x7f0a4b56;

    public static final int textA                     = 0x7f0a4b57;
    public static final int textAcid                  = 0x7f0a4b58;
    public static final int textAlCl3                 = 0x7f0a4b59;
    public static final int textAlCl3P1               = 0x7f0a4b5a;
    public static final int textB                     = 0x7f0a4b5b;
    public static final int textBackground            = 0x7f0a4b5c;
    public static final int textBalloon               = 0x7f0a4b5d;
    public static final int textBalloonExp21          = 0x7f0a4b5e;
    public static final int textBase                  = 0x7f0a4b5f;
    public static final int textBottle                = 0x7f0a4b60;
    public static final int textBox_layout            = 0x7f0a4b61;

    public static final int textC                     = 0x7f0a4b62;
    public static final int textCH2T3_01_01_a         = 0x7f0a4b63;
    public static final int textCH3T3_01_01_a         = 0x7f0a4b64;
    public static final int textCO2                   = 0x7f0a4b65;
    public static final int textCO21                  = 0x7f0a4b66;
    public static final int textCO22                  = 0x7f0a4b67;
    public static final int textCOOHT3_01_01_a        = 0x7f0a4b68;
    public static final int textCanvas_a              = 0x7f0a4b69;
    public static final int textCanvas_c              = 0x7f0a4b6a;
    public static final int textCenter                = 0x7f0a4b6b;
    public static final int textComb                  = 0x7f0a4b6c;
    public static final int textCuNO3                 = 0x7f0a4b6d;
    public static final int textCuNO3P1               = 0x7f0a4b6e;
    public static final int textCuSO4                 = 0x7f0a4b6f;
    public static final int textCuSO4P1               = 0x7f0a4b70;

    public static final int textD                     = 0x7f0a4b71;
    public static final int textDescriptionChemical   = 0x7f0a4b72;
    public static final int textDescriptionPhysical   = 0x7f0a4b73;
    public static final int textDrop                  = 0x7f0a4b74;
    public static final int textEnd                   = 0x7f0a4b75;
    public static final int textExp33                 = 0x7f0a4b76;
    public static final int textExplanation           = 0x7f0a4b77;
    public static final int textExplanation11         = 0x7f0a4b78;
    public static final int textH20                   = 0x7f0a4b79;
    public static final int textHT3_01_01_a           = 0x7f0a4b7a;
    public static final int textHydrogengas           = 0x7f0a4b7b;
    public static final int textHydrogengasabove      = 0x7f0a4b7c;

    public static final int textImage                 = 0x7f0a4b7d;
    public static final int textImg                   = 0x7f0a4b7e;
    public static final int textInj                   = 0x7f0a4b7f;
    public static final int textInstruct              = 0x7f0a4b80;

    public static final int textK2S04                 = 0x7f0a4b81;
    public static final int textK2S04P1               = 0x7f0a4b82;
    public static final int textKidney                = 0x7f0a4b83;

    public static final int textLay                   = 0x7f0a4b84;
    public static final int textLayout                = 0x7f0a4b85;
    public static final int textLayout2               = 0x7f0a4b86;
    public static final int textLeftBottom            = 0x7f0a4b87;
    public static final int textLeftTop               = 0x7f0a4b88;
    public static final int textLine                  = 0x7f0a4b89;
    /**
     * textLine1 is followed directly by textLine10, so textLine2 is textLine1 plus 2. From
     * textLine2 to textLine9 the values run consecutively in numeric order.
     */
    public static final int textLine1                 = 0x7f0a4b8a;
    public static final int textLine10                = 0x7f0a4b8b;
    public static final int textLine2                 = 0x7f0a4b8c;
    public static final int textLine3                 = 0x7f0a4b8d;
    public static final int textLine4                 = 0x7f0a4b8e;
    public static final int textLine5                 = 0x7f0a4b8f;
    public static final int textLine6                 = 0x7f0a4b90;
    public static final int textLine7                 = 0x7f0a4b91;
    public static final int textLine8                 = 0x7f0a4b92;
    public static final int textLine9                 = 0x7f0a4b93;
    public static final int textLineairMove           = 0x7f0a4b94;
    public static final int textLinehighPressureLand  = 0x7f0a4b95;
    public static final int textLinesea               = 0x7f0a4b96;

    public static final int textMetalsalt             = 0x7f0a4b97;
    public static final int textMetalsaltabove        = 0x7f0a4b98;
    public static final int textMgCl2                 = 0x7f0a4b99;
    public static final int textMgCl2P1               = 0x7f0a4b9a;
    public static final int textMinus                 = 0x7f0a4b9b;

    public static final int textNH4Cl                 = 0x7f0a4b9c;
    public static final int textNH4ClP1               = 0x7f0a4b9d;
    public static final int textNaNO3                 = 0x7f0a4b9e;
    public static final int textNaNO3P1               = 0x7f0a4b9f;
    public static final int textNacl                  = 0x7f0a4ba0;
    public static final int textNaclP1                = 0x7f0a4ba1;
    /**
     * textNo1 to textNo4 are consecutive, and textNote comes right after them because a lower-case
     * letter sorts after every digit.
     */
    public static final int textNo1                   = 0x7f0a4ba2;
    public static final int textNo2                   = 0x7f0a4ba3;
    public static final int textNo3                   = 0x7f0a4ba4;
    public static final int textNo4                   = 0x7f0a4ba5;
    public static final int textNote                  = 0x7f0a4ba6;

    public static final int textO21                   = 0x7f0a4ba7;
    public static final int textO22                   = 0x7f0a4ba8;
    public static final int textOHT3_01_01_a          = 0x7f0a4ba9;
    public static final int textOk                    = 0x7f0a4baa;
    /**
     * textOne1Button to textOne5Button are consecutive. textOneButton comes right after them
     * because a capital B sorts after every digit.
     */
    public static final int textOne1Button            = 0x7f0a4bab;
    public static final int textOne2Button            = 0x7f0a4bac;
    public static final int textOne3Button            = 0x7f0a4bad;
    public static final int textOne4Button            = 0x7f0a4bae;
    public static final int textOne5Button            = 0x7f0a4baf;
    public static final int textOneButton             = 0x7f0a4bb0;

    public static final int textPart                  = 0x7f0a4bb1;
    public static final int textPenExp21              = 0x7f0a4bb2;
    public static final int textPlus                  = 0x7f0a4bb3;

    public static final int textR1                    = 0x7f0a4bb4;
    public static final int textR2                    = 0x7f0a4bb5;
    /**
     * textRegion1 to textRegion7 are seven consecutive values, and textRegionN is textRegion1 plus
     * N minus 1.
     */
    public static final int textRegion1              = 0x7f0a4bb6;
    public static final int textRegion2              = 0x7f0a4bb7;
    public static final int textRegion3              = 0x7f0a4bb8;
    public static final int textRegion4              = 0x7f0a4bb9;
    public static final int textRegion5              = 0x7f0a4bba;
    public static final int textRegion6              = 0x7f0a4bbb;
    public static final int textRegion7              = 0x7f0a4bbc;
    public static final int textRight                 = 0x7f0a4bbd;
    public static final int textRightBottom           = 0x7f0a4bbe;
    public static final int textRightTop              = 0x7f0a4bbf;

    /**
     * textRow1View1 through textRow3View4 are 22 consecutive values across all three rows, because
     * each row's last name sorts just before the next row's first. Counting from zero in rows of
     * nine, the name at offset k is textRow1View1 plus k. textRow2View4 sits at offset 12, so it
     * is 0x7f0a4bc0 plus 12, giving 0x7f0a4bcc.
     */
    public static final int textRow1View1             = 0x7f0a4bc0;
    public static final int textRow1View2             = 0x7f0a4bc1;
    public static final int textRow1View3             = 0x7f0a4bc2;
    public static final int textRow1View4             = 0x7f0a4bc3;
    public static final int textRow1View5             = 0x7f0a4bc4;
    public static final int textRow1View6             = 0x7f0a4bc5;
    public static final int textRow1View7             = 0x7f0a4bc6;
    public static final int textRow1View8             = 0x7f0a4bc7;
    public static final int textRow1View9             = 0x7f0a4bc8;

    public static final int textRow2View1             = 0x7f0a4bc9;
    public static final int textRow2View2             = 0x7f0a4bca;
    public static final int textRow2View3             = 0x7f0a4bcb;
    public static final int textRow2View4             = 0x7f0a4bcc;
    public static final int textRow2View5             = 0x7f0a4bcd;
    public static final int textRow2View6             = 0x7f0a4bce;
    public static final int textRow2View7             = 0x7f0a4bcf;
    public static final int textRow2View8             = 0x7f0a4bd0;
    public static final int textRow2View9             = 0x7f0a4bd1;

    public static final int textRow3View1             = 0x7f0a4bd2;
    public static final int textRow3View2             = 0x7f0a4bd3;
    public static final int textRow3View3             = 0x7f0a4bd4;
    public static final int textRow3View4             = 0x7f0a4bd5;

    public static final int textSc9                   = 0x7f0a4bd6;
    public static final int textScene                 = 0x7f0a4bd7;
    public static final int textSelectAcid            = 0x7f0a4bd8;
    public static final int textSelectAcidabove       = 0x7f0a4bd9;
    public static final int textSelectMetal           = 0x7f0a4bda;
    public static final int textSelectMetalAbove      = 0x7f0a4bdb;
    public static final int textSpacerNoButtons       = 0x7f0a4bdc;
    public static final int textSpacerNoTitle         = 0x7f0a4bdd;
    public static final int textStart                 = 0x7f0a4bde;

    public static final int textTap                   = 0x7f0a4bdf;
    public static final int textTapLay                = 0x7f0a4be0;

    public static final int textValEq                 = 0x7f0a4be1;
    /**
     * textValue1 through textValue9 follow textValue directly, so textValue plus N is textValueN
     * for N from 1 to 9. A two-digit suffix starting with 1 would sort between textValue1 and
     * textValue2 and break that.
     */
    public static final int textValue                 = 0x7f0a4be2;
    public static final int textValue1                = 0x7f0a4be3;
    public static final int textValue2                = 0x7f0a4be4;
    public static final int textValue3                = 0x7f0a4be5;
    public static final int textValue4                = 0x7f0a4be6;
    public static final int textValue5                = 0x7f0a4be7;
    public static final int textValue6                = 0x7f0a4be8;
    public static final int textValue7                = 0x7f0a4be9;
    public static final int textValue8                = 0x7f0a4bea;
    public static final int textValue9                = 0x7f0a4beb;
    public static final int textVenus                 = 0x7f0a4bec;
    public static final int textView                  = 0x7f0a4bed;
    /**
     * The suffixes here interleave: textView0, textView01, textView1, textView10 to textView15,
     * then textView2, textView21, textView22 and so on. Only textView5 through textView9 sit one
     * apart in numeric order.
     */
    public static final int textView0                 = 0x7f0a4bee;
    public static final int textView01                = 0x7f0a4bef;
    public static final int textView1                 = 0x7f0a4bf0;
    public static final int textView10                = 0x7f0a4bf1;
    public static final int textView11                = 0x7f0a4bf2;
    public static final int textView12                = 0x7f0a4bf3;
    public static final int textView13                = 0x7f0a4bf4;
    public static final int textView14                = 0x7f0a4bf5;
    public static final int textView15                = 0x7f0a4bf6;
    public static final int textView2                 = 0x7f0a4bf7;
    public static final int textView21                = 0x7f0a4bf8;
    public static final int textView22                = 0x7f0a4bf9;
    public static final int textView3                 = 0x7f0a4bfa;
    public static final int textView31                = 0x7f0a4bfb;
    public static final int textView32                = 0x7f0a4bfc;
    public static final int textView4                 = 0x7f0a4bfd;
    public static final int textView41                = 0x7f0a4bfe;
    public static final int textView42                = 0x7f0a4bff;
    public static final int textView5                 = 0x7f0a4c00;
    public static final int textView6                 = 0x7f0a4c01;
    public static final int textView7                 = 0x7f0a4c02;
    public static final int textView8                 = 0x7f0a4c03;
    public static final int textView9                 = 0x7f0a4c04;
    public static final int textViewActStar           = 0x7f0a4c05;
    public static final int textViewActivatedPlatelet = 0x7f0a4c06;
    public static final int textViewAdd               = 0x7f0a4c07;
    public static final int textViewAlveoli           = 0x7f0a4c08;
    public static final int textViewAmoeba            = 0x7f0a4c09;
    public static final int textViewAnimalCell        = 0x7f0a4c0a;
    public static final int textViewAns               = 0x7f0a4c0b;
    public static final int textViewAns1              = 0x7f0a4c0c;
    public static final int textViewAns2              = 0x7f0a4c0d;
    /**
     * textViewAnsBtn1 to textViewAnsBtn4 are consecutive, so textViewAnsBtnN is textViewAnsBtn1
     * plus N minus 1.
     */
    public static final int textViewAnsBtn1           = 0x7f0a4c0e;
    public static final int textViewAnsBtn2           = 0x7f0a4c0f;
    public static final int textViewAnsBtn3           = 0x7f0a4c10;
    public static final int textViewAnsBtn4           = 0x7f0a4c11;
    public static final int textViewAnsExp            = 0x7f0a4c12;
    public static final int textViewAnsExp1           = 0x7f0a4c13;
    public static final int textViewAnsExp2           = 0x7f0a4c14;
    public static final int textViewAnsHeader         = 0x7f0a4c15;
    public static final int textViewAnsMSign1         = 0x7f0a4c16;
    public static final int textViewAnsMSign2         = 0x7f0a4c17;
    public static final int textViewAnsMSign3         = 0x7f0a4c18;
    public static final int textViewAnsMSign4         = 0x7f0a4c19;
    public static final int textViewAnsMSign5         = 0x7f0a4c1a;
    public static final int textViewAnsMethod1        = 0x7f0a4c1b;
    public static final int textViewAnsMethod2        = 0x7f0a4c1c;
    public static final int textViewAnsTitle          = 0x7f0a4c1d;
    public static final int textViewAnsUnitX          = 0x7f0a4c1e;
    public static final int textViewAnsUnitY          = 0x7f0a4c1f;
    /**
     * textViewAnsVal1 to textViewAnsVal6 follow textViewAnsVal directly, so textViewAnsValN is
     * textViewAnsVal plus N.
     */
    public static final int textViewAnsVal            = 0x7f0a4c20;
    public static final int textViewAnsVal1           = 0x7f0a4c21;
    public static final int textViewAnsVal2           = 0x7f0a4c22;
    public static final int textViewAnsVal3           = 0x7f0a4c23;
    public static final int textViewAnsVal4           = 0x7f0a4c24;
    public static final int textViewAnsVal5           = 0x7f0a4c25;
    public static final int textViewAnsVal6           = 0x7f0a4c26;
    public static final int textViewAnther            = 0x7f0a4c27;
    public static final int textViewAnus              = 0x7f0a4c28;
    public static final int textViewApparentStar      = 0x7f0a4c29;
    public static final int textViewAppendix          = 0x7f0a4c2a;
    public static final int textViewArrow             = 0x7f0a4c2b;
    public static final int textViewArterioles        = 0x7f0a4c2c;
    public static final int textViewArterioles2       = 0x7f0a4c2d;
    public static final int textViewArteriolesBulletTap = 0x7f0a4c2e;
    public static final int textViewArteriolesLymphFluid = 0x7f0a4c2f;
    public static final int textViewArteriolesTap     = 0x7f0a4c30;
    public static final int textViewArtery            = 0x7f0a4c31;
    public static final int textViewArtery2           = 0x7f0a4c32;
    public static final int textViewArteryBulletTap   = 0x7f0a4c33;
    public static final int textViewArteryTap         = 0x7f0a4c34;
    public static final int textViewAscColon          = 0x7f0a4c35;
    public static final int textViewAscMedian         = 0x7f0a4c36;
    public static final int textViewAsexualRep        = 0x7f0a4c37;
    public static final int textViewBloodPlatelets    = 0x7f0a4c38;
    public static final int textViewBloodPlateletsExplanation1 = 0x7f0a4c39;
    public static final int textViewBloodPlateletsExplanation2 = 0x7f0a4c3a;
    public static final int textViewBloodPlateletsTap = 0x7f0a4c3b;
    public static final int textViewBloodText         = 0x7f0a4c3c;
    public static final int textViewBloodVessels      = 0x7f0a4c3d;
    public static final int textViewBloodVesselsTap   = 0x7f0a4c3e;
    public static final int textViewBowString         = 0x7f0a4c3f;
    public static final int textViewBrightCol1        = 0x7f0a4c40;
    public static final int textViewBrokenBloodVesselWall = 0x7f0a4c41;
    public static final int textViewBronchi           = 0x7f0a4c42;
    public static final int textViewBronchioles       = 0x7f0a4c43;
    /**
     * This block has a two-level layout, for N from 1 to 4 and M from 1 to 3. textViewBtnN is
     * textViewBtn1 plus 4 times (N minus 1), and textViewBtnNM is textViewBtnN plus M. For
     * example, textViewBtn43 is 0x7f0a4c44 plus 12 plus 3, giving 0x7f0a4c53.
     */
    public static final int textViewBtn1              = 0x7f0a4c44;
    public static final int textViewBtn11             = 0x7f0a4c45;
    public static final int textViewBtn12             = 0x7f0a4c46;
    public static final int textViewBtn13             = 0x7f0a4c47;
    public static final int textViewBtn2              = 0x7f0a4c48;
    public static final int textViewBtn21             = 0x7f0a4c49;
    public static final int textViewBtn22             = 0x7f0a4c4a;
    public static final int textViewBtn23             = 0x7f0a4c4b;
    public static final int textViewBtn3              = 0x7f0a4c4c;
    public static final int textViewBtn31             = 0x7f0a4c4d;
    public static final int textViewBtn32             = 0x7f0a4c4e;
    public static final int textViewBtn33             = 0x7f0a4c4f;
    public static final int textViewBtn4              = 0x7f0a4c50;
    public static final int textViewBtn41             = 0x7f0a4c51;
    public static final int textViewBtn42             = 0x7f0a4c52;
    public static final int textViewBtn43             = 0x7f0a4c53;
    public static final int textViewCallout           = 0x7f0a4c54;
    public static final int textViewCalloutBg         = 0x7f0a4c55;
    public static final int textViewCapillaries       = 0x7f0a4c56;
    public static final int textViewCapillaries2      = 0x7f0a4c57;
    public static final int textViewCapillariesBulletTap = 0x7f0a4c58;
    public static final int textViewCapillariesTap    = 0x7f0a4c59;

    /**
     * textViewCardNo1 is followed by textViewCardNo10 to textViewCardNo13. So textViewCardNo2 is
     * textViewCardNo1 plus 5 (0x4c5f minus 0x4c5a), and numbers 2 to 9 then run consecutively.
     */
    public static final int textViewCardNo1           = 0x7f0a4c5a;
    public static final int textViewCardNo10          = 0x7f0a4c5b;
    public static final int textViewCardNo11          = 0x7f0a4c5c;
    public static final int textViewCardNo12          = 0x7f0a4c5d;
    public static final int textViewCardNo13          = 0x7f0a4c5e;
    public static final int textViewCardNo2           = 0x7f0a4c5f;
    public static final int textViewCardNo3           = 0x7f0a4c60;
    public static final int textViewCardNo4           = 0x7f0a4c61;
    public static final int textViewCardNo5           = 0x7f0a4c62;
    public static final int textViewCardNo6           = 0x7f0a4c63;
    public static final int textViewCardNo7           = 0x7f0a4c64;
    public static final int textViewCardNo8           = 0x7f0a4c65;
    public static final int textViewCardNo9           = 0x7f0a4c66;

    public static final int textViewCarpel            = 0x7f0a4c67;
    public static final int textViewCell11            = 0x7f0a4c68;
    public static final int textViewCell21            = 0x7f0a4c69;
    public static final int textViewCell31            = 0x7f0a4c6a;
    public static final int textViewCellAmoeba        = 0x7f0a4c6b;
    public static final int textViewCellElephant      = 0x7f0a4c6c;
    public static final int textViewCellQues          = 0x7f0a4c6d;
    public static final int textViewCellTxt           = 0x7f0a4c6e;
    public static final int textViewCellWall          = 0x7f0a4c6f;
    public static final int textViewCheck             = 0x7f0a4c70;
    public static final int textViewCheckMedian       = 0x7f0a4c71;
    public static final int textViewCheckMode         = 0x7f0a4c72;
    public static final int textViewChloro            = 0x7f0a4c73;
    public static final int textViewCloseCallout      = 0x7f0a4c74;
    public static final int textViewCloseOverlay      = 0x7f0a4c75;
    public static final int textViewCloseToast        = 0x7f0a4c76;
    public static final int textViewClot              = 0x7f0a4c77;
    public static final int textViewCoal              = 0x7f0a4c78;
    public static final int textViewCommonOrg         = 0x7f0a4c79;
    public static final int textViewCompReset         = 0x7f0a4c7a;

    /**
     * The three-digit suffixes all have the same width, so they keep numeric order.
     * textViewContent101 plus k is textViewContent(101 plus k) for k from 0 to 10.
     * textViewContent201 follows textViewContent111 directly, at 0x7f0a4c86, and the 2xx names
     * then run to textViewContent209.
     */
    public static final int textViewContent101        = 0x7f0a4c7b;
    public static final int textViewContent102        = 0x7f0a4c7c;
    public static final int textViewContent103        = 0x7f0a4c7d;
    public static final int textViewContent104        = 0x7f0a4c7e;
    public static final int textViewContent105        = 0x7f0a4c7f;
    public static final int textViewContent106        = 0x7f0a4c80;
    public static final int textViewContent107        = 0x7f0a4c81;
    public static final int textViewContent108        = 0x7f0a4c82;
    public static final int textViewContent109        = 0x7f0a4c83;
    public static final int textViewContent110        = 0x7f0a4c84;
    public static final int textViewContent111        = 0x7f0a4c85;
    public static final int textViewContent201        = 0x7f0a4c86;
    public static final int textViewContent202        = 0x7f0a4c87;
    public static final int textViewContent203        = 0x7f0a4c88;
    public static final int textViewContent204        = 0x7f0a4c89;
    public static final int textViewContent205        = 0x7f0a4c8a;
    public static final int textViewContent206        = 0x7f0a4c8b;
    public static final int textViewContent207        = 0x7f0a4c8c;
    public static final int textViewContent208        = 0x7f0a4c8d;
    public static final int textViewContent209        = 0x7f0a4c8e;

    public static final int textViewCtrHead           = 0x7f0a4c8f;
    public static final int textViewCtrHeadCopy       = 0x7f0a4c90;
    public static final int textViewCtrTail           = 0x7f0a4c91;
    public static final int textViewCtrTailCopy       = 0x7f0a4c92;
    public static final int textViewCtrToss           = 0x7f0a4c93;
    public static final int textViewCtrTossCopy       = 0x7f0a4c94;

    public static final int textViewDash1             = 0x7f0a4c95;
    public static final int textViewDash2             = 0x7f0a4c96;
    public static final int textViewDash3             = 0x7f0a4c97;
    public static final int textViewDash4             = 0x7f0a4c98;
    public static final int textViewDash5             = 0x7f0a4c99;
    public static final int textViewData              = 0x7f0a4c9a;
    public static final int textViewDel               = 0x7f0a4c9b;
    public static final int textViewDesc              = 0x7f0a4c9c;
    /**
     * This group interleaves the same way: textViewDesc1, then textViewDesc10 to textViewDesc12,
     * then textViewDesc2 at textViewDesc1 plus 4. Numbers 2 to 9 then run consecutively.
     */
    public static final int textViewDesc1             = 0x7f0a4c9d;
    public static final int textViewDesc10            = 0x7f0a4c9e;
    public static final int textViewDesc11            = 0x7f0a4c9f;
    public static final int textViewDesc12            = 0x7f0a4ca0;
    public static final int textViewDesc2             = 0x7f0a4ca1;
    public static final int textViewDesc3             = 0x7f0a4ca2;
    public static final int textViewDesc4             = 0x7f0a4ca3;
    public static final int textViewDesc5             = 0x7f0a4ca4;
    public static final int textViewDesc6             = 0x7f0a4ca5;
    public static final int textViewDesc7             = 0x7f0a4ca6;
    public static final int textViewDesc8             = 0x7f0a4ca7;
    public static final int textViewDesc9             = 0x7f0a4ca8;
}
