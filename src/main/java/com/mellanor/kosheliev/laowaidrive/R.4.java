package com.mellanor.kosheliev.laowaidrive;

public final class R {
    public static final class string {

        public static int answer6872=0x7f110f75;
        public static int answer6873=0x7f110f76;
        public static int answer6874=0x7f110f77;
        public static int answer6881=0x7f110f78;


        public static int answer6882=0x7f110f79;


        public static int answer6883=0x7f110f7a;


        public static int answer6884=0x7f110f7b;


        public static int answer6891=0x7f110f7c;


        public static int answer6892=0x7f110f7d;


        public static int answer6893=0x7f110f7e;


        public static int answer6894=0x7f110f7f;


        public static int answer6901=0x7f110f80;


        public static int answer6902=0x7f110f81;


        public static int answer6903=0x7f110f82;


        public static int answer6904=0x7f110f83;


        public static int answer691=0x7f110f84;


        public static int answer6911=0x7f110f85;


        public static int answer6912=0x7f110f86;


        public static int answer6913=0x7f110f87;


        public static int answer6914=0x7f110f88;


        public static int answer692=0x7f110f89;


        public static int answer6921=0x7f110f8a;


        public static int answer6922=0x7f110f8b;


        public static int answer6923=0x7f110f8c;


        public static int answer6924=0x7f110f8d;


        public static int answer693=0x7f110f8e;


        public static int answer6931=0x7f110f8f;


        public static int answer6932=0x7f110f90;


        public static int answer6933=0x7f110f91;


        public static int answer6934=0x7f110f92;


        public static int answer694=0x7f110f93;


        public static int answer6941=0x7f110f94;


        public static int answer6942=0x7f110f95;


        public static int answer6943=0x7f110f96;


        public static int answer6944=0x7f110f97;


        public static int answer6951=0x7f110f98;


        public static int answer6952=0x7f110f99;


        public static int answer6953=0x7f110f9a;


        public static int answer6954=0x7f110f9b;


        public static int answer6961=0x7f110f9c;


        public static int answer6962=0x7f110f9d;


        public static int answer6963=0x7f110f9e;


        public static int answer6964=0x7f110f9f;


        public static int answer6971=0x7f110fa0;


        public static int answer6972=0x7f110fa1;


        public static int answer6973=0x7f110fa2;


        public static int answer6974=0x7f110fa3;


        public static int answer6981=0x7f110fa4;


        public static int answer6982=0x7f110fa5;


        public static int answer6983=0x7f110fa6;


        public static int answer6984=0x7f110fa7;


        public static int answer6991=0x7f110fa8;


        public static int answer6992=0x7f110fa9;


        public static int answer6993=0x7f110faa;


        public static int answer6994=0x7f110fab;


        public static int answer7001=0x7f110fac;


        public static int answer7002=0x7f110fad;


        public static int answer7003=0x7f110fae;


        public static int answer7004=0x7f110faf;


        public static int answer701=0x7f110fb0;


        public static int answer7011=0x7f110fb1;


        public static int answer7012=0x7f110fb2;


        public static int answer7013=0x7f110fb3;


        public static int answer7014=0x7f110fb4;


        public static int answer702=0x7f110fb5;


        public static int answer7021=0x7f110fb6;


        public static int answer7022=0x7f110fb7;


        public static int answer7023=0x7f110fb8;


        public static int answer7024=0x7f110fb9;


        public static int answer703=0x7f110fba;


        public static int answer7031=0x7f110fbb;


        public static int answer7032=0x7f110fbc;


        public static int answer7033=0x7f110fbd;


        public static int answer7034=0x7f110fbe;


        public static int answer704=0x7f110fbf;


        public static int answer7041=0x7f110fc0;


        public static int answer7042=0x7f110fc1;


        public static int answer7043=0x7f110fc2;


        public static int answer7044=0x7f110fc3;


        public static int answer7051=0x7f110fc4;


        public static int answer7052=0x7f110fc5;


        public static int answer7053=0x7f110fc6;


        public static int answer7054=0x7f110fc7;


        public static int answer7061=0x7f110fc8;


        public static int answer7062=0x7f110fc9;


        public static int answer7063=0x7f110fca;


        public static int answer7064=0x7f110fcb;


        public static int answer7071=0x7f110fcc;


        public static int answer7072=0x7f110fcd;


        public static int answer7073=0x7f110fce;


        public static int answer7074=0x7f110fcf;


        public static int answer7081=0x7f110fd0;


        public static int answer7082=0x7f110fd1;


        public static int answer7083=0x7f110fd2;


        public static int answer7084=0x7f110fd3;


        public static int answer7091=0x7f110fd4;


        public static int answer7092=0x7f110fd5;


        public static int answer7093=0x7f110fd6;


        public static int answer7094=0x7f110fd7;


        public static int answer71=0x7f110fd8;


        public static int answer7101=0x7f110fd9;


        public static int answer7102=0x7f110fda;


        public static int answer7103=0x7f110fdb;


        public static int answer7104=0x7f110fdc;


        public static int answer711=0x7f110fdd;


        public static int answer7111=0x7f110fde;


        public static int answer7112=0x7f110fdf;


        public static int answer7113=0x7f110fe0;


        public static int answer7114=0x7f110fe1;


        public static int answer712=0x7f110fe2;


        public static int answer7121=0x7f110fe3;


        public static int answer7122=0x7f110fe4;


        public static int answer7123=0x7f110fe5;


        public static int answer7124=0x7f110fe6;


        public static int answer713=0x7f110fe7;


        public static int answer7131=0x7f110fe8;


        public static int answer7132=0x7f110fe9;


        public static int answer7133=0x7f110fea;


        public static int answer7134=0x7f110feb;


        public static int answer714=0x7f110fec;


        public static int answer7141=0x7f110fed;


        public static int answer7142=0x7f110fee;


        public static int answer7143=0x7f110fef;


        public static int answer7144=0x7f110ff0;


        public static int answer7151=0x7f110ff1;


        public static int answer7152=0x7f110ff2;


        public static int answer7153=0x7f110ff3;


        public static int answer7154=0x7f110ff4;


        public static int answer7161=0x7f110ff5;


        public static int answer7162=0x7f110ff6;


        public static int answer7163=0x7f110ff7;


        public static int answer7164=0x7f110ff8;


        public static int answer7171=0x7f110ff9;


        public static int answer7172=0x7f110ffa;


        public static int answer7173=0x7f110ffb;


        public static int answer7174=0x7f110ffc;


        public static int answer7181=0x7f110ffd;


        public static int answer7182=0x7f110ffe;


        public static int answer7183=0x7f110fff;


        public static int answer7184=0x7f111000;


        public static int answer7191=0x7f111001;


        public static int answer7192=0x7f111002;


        public static int answer7193=0x7f111003;


        public static int answer7194=0x7f111004;


        public static int answer72=0x7f111005;


        public static int answer7201=0x7f111006;


        public static int answer7202=0x7f111007;


        public static int answer7203=0x7f111008;


        public static int answer7204=0x7f111009;


        public static int answer721=0x7f11100a;


        public static int answer7211=0x7f11100b;


        public static int answer7212=0x7f11100c;


        public static int answer7213=0x7f11100d;


        public static int answer7214=0x7f11100e;


        public static int answer722=0x7f11100f;


        public static int answer7221=0x7f111010;


        public static int answer7222=0x7f111011;


        public static int answer7223=0x7f111012;


        public static int answer7224=0x7f111013;


        public static int answer723=0x7f111014;


        public static int answer7231=0x7f111015;


        public static int answer7232=0x7f111016;


        public static int answer7233=0x7f111017;


        public static int answer7234=0x7f111018;


        public static int answer724=0x7f111019;


        public static int answer7241=0x7f11101a;


        public static int answer7242=0x7f11101b;


        public static int answer7243=0x7f11101c;


        public static int answer7244=0x7f11101d;


        public static int answer7251=0x7f11101e;


        public static int answer7252=0x7f11101f;


        public static int answer7253=0x7f111020;


        public static int answer7254=0x7f111021;


        public static int answer7261=0x7f111022;


        public static int answer7262=0x7f111023;


        public static int answer7263=0x7f111024;


        public static int answer7264=0x7f111025;


        public static int answer7271=0x7f111026;


        public static int answer7272=0x7f111027;


        public static int answer7273=0x7f111028;


        public static int answer7274=0x7f111029;


        public static int answer7281=0x7f11102a;


        public static int answer7282=0x7f11102b;


        public static int answer7283=0x7f11102c;


        public static int answer7284=0x7f11102d;


        public static int answer7291=0x7f11102e;


        public static int answer7292=0x7f11102f;


        public static int answer7293=0x7f111030;


        public static int answer7294=0x7f111031;


        public static int answer73=0x7f111032;


        public static int answer7301=0x7f111033;


        public static int answer7302=0x7f111034;


        public static int answer7303=0x7f111035;


        public static int answer7304=0x7f111036;


        public static int answer731=0x7f111037;


        public static int answer7311=0x7f111038;


        public static int answer7312=0x7f111039;


        public static int answer7313=0x7f11103a;


        public static int answer7314=0x7f11103b;


        public static int answer732=0x7f11103c;


        public static int answer7321=0x7f11103d;


        public static int answer7322=0x7f11103e;


        public static int answer7323=0x7f11103f;


        public static int answer7324=0x7f111040;


        public static int answer733=0x7f111041;


        public static int answer7331=0x7f111042;


        public static int answer7332=0x7f111043;


        public static int answer7333=0x7f111044;


        public static int answer7334=0x7f111045;


        public static int answer734=0x7f111046;


        public static int answer7341=0x7f111047;


        public static int answer7342=0x7f111048;


        public static int answer7343=0x7f111049;


        public static int answer7344=0x7f11104a;


        public static int answer7351=0x7f11104b;


        public static int answer7352=0x7f11104c;


        public static int answer7353=0x7f11104d;


        public static int answer7354=0x7f11104e;


        public static int answer7361=0x7f11104f;


        public static int answer7362=0x7f111050;


        public static int answer7363=0x7f111051;


        public static int answer7364=0x7f111052;


        public static int answer7371=0x7f111053;


        public static int answer7372=0x7f111054;


        public static int answer7373=0x7f111055;


        public static int answer7374=0x7f111056;


        public static int answer7381=0x7f111057;


        public static int answer7382=0x7f111058;


        public static int answer7383=0x7f111059;


        public static int answer7384=0x7f11105a;


        public static int answer7391=0x7f11105b;


        public static int answer7392=0x7f11105c;


        public static int answer7393=0x7f11105d;


        public static int answer7394=0x7f11105e;


        public static int answer74=0x7f11105f;


        public static int answer7401=0x7f111060;


        public static int answer7402=0x7f111061;


        public static int answer7403=0x7f111062;


        public static int answer7404=0x7f111063;


        public static int answer741=0x7f111064;


        public static int answer7411=0x7f111065;


        public static int answer7412=0x7f111066;


        public static int answer7413=0x7f111067;


        public static int answer7414=0x7f111068;


        public static int answer742=0x7f111069;


        public static int answer7421=0x7f11106a;


        public static int answer7422=0x7f11106b;


        public static int answer7423=0x7f11106c;


        public static int answer7424=0x7f11106d;


        public static int answer743=0x7f11106e;


        public static int answer7431=0x7f11106f;


        public static int answer7432=0x7f111070;


        public static int answer7433=0x7f111071;


        public static int answer7434=0x7f111072;


        public static int answer744=0x7f111073;


        public static int answer7441=0x7f111074;


        public static int answer7442=0x7f111075;


        public static int answer7443=0x7f111076;


        public static int answer7444=0x7f111077;


        public static int answer7451=0x7f111078;


        public static int answer7452=0x7f111079;


        public static int answer7453=0x7f11107a;


        public static int answer7454=0x7f11107b;


        public static int answer7461=0x7f11107c;


        public static int answer7462=0x7f11107d;


        public static int answer7463=0x7f11107e;


        public static int answer7464=0x7f11107f;


        public static int answer7471=0x7f111080;


        public static int answer7472=0x7f111081;


        public static int answer7473=0x7f111082;


        public static int answer7474=0x7f111083;


        public static int answer7481=0x7f111084;


        public static int answer7482=0x7f111085;


        public static int answer7483=0x7f111086;


        public static int answer7484=0x7f111087;


        public static int answer7491=0x7f111088;


        public static int answer7492=0x7f111089;


        public static int answer7493=0x7f11108a;


        public static int answer7494=0x7f11108b;


        public static int answer7501=0x7f11108c;


        public static int answer7502=0x7f11108d;


        public static int answer7503=0x7f11108e;


        public static int answer7504=0x7f11108f;


        public static int answer751=0x7f111090;


        public static int answer7511=0x7f111091;


        public static int answer7512=0x7f111092;


        public static int answer7513=0x7f111093;


        public static int answer7514=0x7f111094;


        public static int answer752=0x7f111095;


        public static int answer7521=0x7f111096;


        public static int answer7522=0x7f111097;


        public static int answer7523=0x7f111098;


        public static int answer7524=0x7f111099;


        public static int answer753=0x7f11109a;


        public static int answer7531=0x7f11109b;


        public static int answer7532=0x7f11109c;


        public static int answer7533=0x7f11109d;


        public static int answer7534=0x7f11109e;


        public static int answer754=0x7f11109f;


        public static int answer7541=0x7f1110a0;


        public static int answer7542=0x7f1110a1;


        public static int answer7543=0x7f1110a2;


        public static int answer7544=0x7f1110a3;


        public static int answer7551=0x7f1110a4;


        public static int answer7552=0x7f1110a5;


        public static int answer7553=0x7f1110a6;


        public static int answer7554=0x7f1110a7;


        public static int answer7561=0x7f1110a8;


        public static int answer7562=0x7f1110a9;


        public static int answer7563=0x7f1110aa;


        public static int answer7564=0x7f1110ab;


        public static int answer7571=0x7f1110ac;


        public static int answer7572=0x7f1110ad;


        public static int answer7573=0x7f1110ae;


        public static int answer7574=0x7f1110af;


        public static int answer7581=0x7f1110b0;


        public static int answer7582=0x7f1110b1;


        public static int answer7583=0x7f1110b2;


        public static int answer7584=0x7f1110b3;


        public static int answer7591=0x7f1110b4;


        public static int answer7592=0x7f1110b5;


        public static int answer7593=0x7f1110b6;


        public static int answer7594=0x7f1110b7;


        public static int answer7601=0x7f1110b8;


        public static int answer7602=0x7f1110b9;


        public static int answer7603=0x7f1110ba;


        public static int answer7604=0x7f1110bb;


        public static int answer761=0x7f1110bc;


        public static int answer7611=0x7f1110bd;


        public static int answer7612=0x7f1110be;


        public static int answer7613=0x7f1110bf;


        public static int answer7614=0x7f1110c0;


        public static int answer762=0x7f1110c1;


        public static int answer7621=0x7f1110c2;


        public static int answer7622=0x7f1110c3;


        public static int answer7623=0x7f1110c4;


        public static int answer7624=0x7f1110c5;


        public static int answer763=0x7f1110c6;


        public static int answer7631=0x7f1110c7;


        public static int answer7632=0x7f1110c8;


        public static int answer7633=0x7f1110c9;


        public static int answer7634=0x7f1110ca;


        public static int answer764=0x7f1110cb;


        public static int answer7641=0x7f1110cc;


        public static int answer7642=0x7f1110cd;


        public static int answer7643=0x7f1110ce;


        public static int answer7644=0x7f1110cf;


        public static int answer7651=0x7f1110d0;


        public static int answer7652=0x7f1110d1;


        public static int answer7653=0x7f1110d2;


        public static int answer7654=0x7f1110d3;


        public static int answer7661=0x7f1110d4;


        public static int answer7662=0x7f1110d5;


        public static int answer7663=0x7f1110d6;


        public static int answer7664=0x7f1110d7;


        public static int answer7671=0x7f1110d8;


        public static int answer7672=0x7f1110d9;


        public static int answer7673=0x7f1110da;


        public static int answer7674=0x7f1110db;


        public static int answer7681=0x7f1110dc;


        public static int answer7682=0x7f1110dd;


        public static int answer7683=0x7f1110de;


        public static int answer7684=0x7f1110df;


        public static int answer7691=0x7f1110e0;


        public static int answer7692=0x7f1110e1;


        public static int answer7693=0x7f1110e2;


        public static int answer7694=0x7f1110e3;


        public static int answer7701=0x7f1110e4;


        public static int answer7702=0x7f1110e5;


        public static int answer7703=0x7f1110e6;


        public static int answer7704=0x7f1110e7;


        public static int answer771=0x7f1110e8;


        public static int answer7711=0x7f1110e9;


        public static int answer7712=0x7f1110ea;


        public static int answer7713=0x7f1110eb;


        public static int answer7714=0x7f1110ec;


        public static int answer772=0x7f1110ed;


        public static int answer7721=0x7f1110ee;


        public static int answer7722=0x7f1110ef;


        public static int answer7723=0x7f1110f0;


        public static int answer7724=0x7f1110f1;


        public static int answer773=0x7f1110f2;


        public static int answer7731=0x7f1110f3;


        public static int answer7732=0x7f1110f4;


        public static int answer7733=0x7f1110f5;


        public static int answer7734=0x7f1110f6;


        public static int answer774=0x7f1110f7;


        public static int answer7741=0x7f1110f8;


        public static int answer7742=0x7f1110f9;


        public static int answer7743=0x7f1110fa;


        public static int answer7744=0x7f1110fb;


        public static int answer7751=0x7f1110fc;


        public static int answer7752=0x7f1110fd;


        public static int answer7753=0x7f1110fe;


        public static int answer7754=0x7f1110ff;


        public static int answer7761=0x7f111100;


        public static int answer7762=0x7f111101;


        public static int answer7763=0x7f111102;


        public static int answer7764=0x7f111103;


        public static int answer7771=0x7f111104;


        public static int answer7772=0x7f111105;


        public static int answer7773=0x7f111106;


        public static int answer7774=0x7f111107;


        public static int answer7781=0x7f111108;


        public static int answer7782=0x7f111109;


        public static int answer7783=0x7f11110a;


        public static int answer7784=0x7f11110b;


        public static int answer7791=0x7f11110c;


        public static int answer7792=0x7f11110d;


        public static int answer7793=0x7f11110e;


        public static int answer7794=0x7f11110f;


        public static int answer7801=0x7f111110;


        public static int answer7802=0x7f111111;


        public static int answer7803=0x7f111112;


        public static int answer7804=0x7f111113;


        public static int answer781=0x7f111114;


        public static int answer7811=0x7f111115;


        public static int answer7812=0x7f111116;


        public static int answer7813=0x7f111117;


        public static int answer7814=0x7f111118;


        public static int answer782=0x7f111119;


        public static int answer7821=0x7f11111a;


        public static int answer7822=0x7f11111b;


        public static int answer7823=0x7f11111c;


        public static int answer7824=0x7f11111d;


        public static int answer783=0x7f11111e;


        public static int answer7831=0x7f11111f;


        public static int answer7832=0x7f111120;


        public static int answer7833=0x7f111121;


        public static int answer7834=0x7f111122;


        public static int answer784=0x7f111123;


        public static int answer7841=0x7f111124;


        public static int answer7842=0x7f111125;


        public static int answer7843=0x7f111126;


        public static int answer7844=0x7f111127;


        public static int answer7851=0x7f111128;


        public static int answer7852=0x7f111129;


        public static int answer7853=0x7f11112a;


        public static int answer7854=0x7f11112b;


        public static int answer7861=0x7f11112c;


        public static int answer7862=0x7f11112d;


        public static int answer7863=0x7f11112e;


        public static int answer7864=0x7f11112f;


        public static int answer7871=0x7f111130;


        public static int answer7872=0x7f111131;


        public static int answer7873=0x7f111132;


        public static int answer7874=0x7f111133;


        public static int answer7881=0x7f111134;


        public static int answer7882=0x7f111135;


        public static int answer7883=0x7f111136;


        public static int answer7884=0x7f111137;


        public static int answer7891=0x7f111138;


        public static int answer7892=0x7f111139;


        public static int answer7893=0x7f11113a;


        public static int answer7894=0x7f11113b;


        public static int answer7901=0x7f11113c;


        public static int answer7902=0x7f11113d;


        public static int answer7903=0x7f11113e;


        public static int answer7904=0x7f11113f;


        public static int answer791=0x7f111140;


        public static int answer7911=0x7f111141;


        public static int answer7912=0x7f111142;


        public static int answer7913=0x7f111143;


        public static int answer7914=0x7f111144;


        public static int answer792=0x7f111145;


        public static int answer7921=0x7f111146;


        public static int answer7922=0x7f111147;


        public static int answer7923=0x7f111148;


        public static int answer7924=0x7f111149;


        public static int answer793=0x7f11114a;


        public static int answer7931=0x7f11114b;


        public static int answer7932=0x7f11114c;


        public static int answer7933=0x7f11114d;


        public static int answer7934=0x7f11114e;


        public static int answer794=0x7f11114f;


        public static int answer7941=0x7f111150;


        public static int answer7942=0x7f111151;


        public static int answer7943=0x7f111152;


        public static int answer7944=0x7f111153;


        public static int answer7951=0x7f111154;


        public static int answer7952=0x7f111155;


        public static int answer7953=0x7f111156;


        public static int answer7954=0x7f111157;


        public static int answer7961=0x7f111158;


        public static int answer7962=0x7f111159;


        public static int answer7963=0x7f11115a;


        public static int answer7964=0x7f11115b;


        public static int answer7971=0x7f11115c;


        public static int answer7972=0x7f11115d;


        public static int answer7973=0x7f11115e;


        public static int answer7974=0x7f11115f;


        public static int answer7981=0x7f111160;


        public static int answer7982=0x7f111161;


        public static int answer7983=0x7f111162;


        public static int answer7984=0x7f111163;


        public static int answer7991=0x7f111164;


        public static int answer7992=0x7f111165;


        public static int answer7993=0x7f111166;


        public static int answer7994=0x7f111167;


        public static int answer8001=0x7f111168;


        public static int answer8002=0x7f111169;


        public static int answer8003=0x7f11116a;


        public static int answer8004=0x7f11116b;


        public static int answer801=0x7f11116c;


        public static int answer8011=0x7f11116d;


        public static int answer8012=0x7f11116e;


        public static int answer8013=0x7f11116f;


        public static int answer8014=0x7f111170;


        public static int answer802=0x7f111171;


        public static int answer8021=0x7f111172;


        public static int answer8022=0x7f111173;


        public static int answer8023=0x7f111174;


        public static int answer8024=0x7f111175;


        public static int answer803=0x7f111176;


        public static int answer8031=0x7f111177;


        public static int answer8032=0x7f111178;


        public static int answer8033=0x7f111179;


        public static int answer8034=0x7f11117a;


        public static int answer804=0x7f11117b;


        public static int answer8041=0x7f11117c;


        public static int answer8042=0x7f11117d;


        public static int answer8043=0x7f11117e;


        public static int answer8044=0x7f11117f;


        public static int answer8051=0x7f111180;


        public static int answer8052=0x7f111181;


        public static int answer8053=0x7f111182;


        public static int answer8054=0x7f111183;


        public static int answer8061=0x7f111184;


        public static int answer8062=0x7f111185;


        public static int answer8063=0x7f111186;


        public static int answer8064=0x7f111187;


        public static int answer8071=0x7f111188;


        public static int answer8072=0x7f111189;


        public static int answer8073=0x7f11118a;


        public static int answer8074=0x7f11118b;


        public static int answer8081=0x7f11118c;


        public static int answer8082=0x7f11118d;


        public static int answer8083=0x7f11118e;


        public static int answer8084=0x7f11118f;


        public static int answer8091=0x7f111190;


        public static int answer8092=0x7f111191;


        public static int answer8093=0x7f111192;


        public static int answer8094=0x7f111193;


        public static int answer81=0x7f111194;


        public static int answer8101=0x7f111195;


        public static int answer8102=0x7f111196;


        public static int answer8103=0x7f111197;


        public static int answer8104=0x7f111198;


        public static int answer811=0x7f111199;


        public static int answer8111=0x7f11119a;


        public static int answer8112=0x7f11119b;


        public static int answer8113=0x7f11119c;


        }
}
