/*
 * Holds fixed integer data only: named int constants whose values run from 0 to 64, and int arrays
 * whose elements fall in two bands, a lower band from 16842752 to 16844359 and an upper band from
 * 2130968578 to 2130969760. No method computes anything and no field refers to another, so any
 * pairing of a constant with an array is made by the code that reads them. The int fields are
 * compile-time constants, so their values are compiled into each class that uses them, and
 * changing one here means rebuilding those classes. The arrays are built once, when this class is
 * initialized, and every reader then shares the same objects.
 */
package app.resources;

/**
 * Declared final so no subclass can exist; with no constructor written, the compiler supplies a
 * public no-argument one, though every member is static. Reading an int constant from elsewhere
 * does not initialize this class, because the value is already compiled in; the first read of an
 * array field does, and that is when all the arrays are created.
 */
public final class ResourceIds {
    /**
     * Capital letters with a trailing 0 form one unbroken run: attrA0 is 6 and each later letter
     * adds one, up to attrZ0 at 31. For example, attrM0, twelve letters after A, is 6 + 12 = 18.
     */
    public static final int attrA0 = 6;
    /**
     * Trailing-1 capitals climb from 0 at attrA1 to 22 at attrW1. There is no attrX1, and attrY1
     * and attrZ1 start over at 0 and 1, so attrA1 and attrY1 hold the same value.
     */
    public static final int attrA1 = 0;
    /**
     * attrA2 is the only trailing-2 capital before S. The rest form short runs from zero: attrS2
     * to attrV2 give 0 to 3, and attrY2 gives 0.
     */
    public static final int attrA2 = 2;
    /**
     * Trailing-3 capitals go 3 and 4 for attrA3 and attrB3, then 6 for attrC3 with 5 unused, up to
     * 9 at attrF3. New runs from 0 begin at attrH3 (reaching 9 at attrQ3), at attrT3 and at
     * attrY3.
     */
    public static final int attrA3 = 3;
    /**
     * attrA4 shares the value 0 with attrA1, attrE, attrT and others, so a value never names one
     * field. A switch using both attrA1 and attrA4 as case labels fails to compile as a duplicate
     * label, and a map from value back to name keeps only one of them.
     */
    public static final int attrA4 = 0;
    /**
     * attrA5 and attrB5, at 32 and 33, continue the lowercase trailing-5 run that ends at
     * attrLowZ5 = 31. The remaining trailing-5 capitals start again: attrI5, attrN5, attrP5 and
     * attrS5 are all 0, then attrT5 to attrZ5 rise from 1 to 7.
     */
    public static final int attrA5 = 32;
    /**
     * Trailing-6 capitals rise by one from 2 at attrA6 to 10 at attrI6, then by two to 12 and 14
     * for attrJ6 and attrK6. attrM6 and attrO6 are both 0, and attrP6 to attrZ6 run from 1 to 11.
     */
    public static final int attrA6 = 2;
    /**
     * Trailing-7 capitals pick up at 38, one past attrLowZ7 = 37, and rise one per letter up to
     * attrQ7 = 54.
     */
    public static final int attrA7 = 38;
    public static final int attrB0 = 7;
    public static final int attrB1 = 1;
    public static final int attrB3 = 4;
    public static final int attrB4 = 1;
    public static final int attrB5 = 33;
    public static final int attrB6 = 3;
    public static final int attrB7 = 39;
    public static final int attrC0 = 8;
    public static final int attrC1 = 2;
    public static final int attrC3 = 6;
    public static final int attrC4 = 2;
    public static final int attrC6 = 4;
    public static final int attrC7 = 40;
    public static final int attrD0 = 9;
    public static final int attrD1 = 3;
    public static final int attrD3 = 7;
    public static final int attrD4 = 3;
    public static final int attrD6 = 5;
    public static final int attrD7 = 41;
    /**
     * Bare capital letters run one per letter from attrE = 0 to attrP = 11. They restart at attrT
     * = 0 with attrU = 1, and again at attrW = 0 through attrZ = 3. No bare constant exists for A
     * to D, Q to S or V.
     */
    public static final int attrE = 0;
    public static final int attrE0 = 10;
    public static final int attrE1 = 4;
    public static final int attrE3 = 8;
    public static final int attrE4 = 4;
    public static final int attrE6 = 6;
    public static final int attrE7 = 42;
    public static final int attrF = 1;
    public static final int attrF0 = 11;
    public static final int attrF1 = 5;
    public static final int attrF3 = 9;
    public static final int attrF6 = 7;
    public static final int attrF7 = 43;
    public static final int attrG = 2;
    public static final int attrG0 = 12;
    public static final int attrG1 = 6;
    /**
     * Trailing-4 capitals restart at 0 three times: attrA4 to attrE4 give 0 to 4, attrG4 to attrT4
     * give 0 to 13, and attrW4 to attrZ4 give 0 to 3. As a result, attrE4 and attrK4 are both 4.
     */
    public static final int attrG4 = 0;
    public static final int attrG6 = 8;
    public static final int attrG7 = 44;
    public static final int attrH = 3;
    public static final int attrH0 = 13;
    public static final int attrH1 = 7;
    public static final int attrH3 = 0;
    public static final int attrH4 = 1;
    public static final int attrH6 = 9;
    public static final int attrH7 = 45;
    public static final int attrI = 4;
    public static final int attrI0 = 14;
    public static final int attrI1 = 8;
    public static final int attrI3 = 1;
    public static final int attrI4 = 2;
    public static final int attrI5 = 0;
    public static final int attrI6 = 10;
    public static final int attrI7 = 46;
    public static final int attrJ = 5;
    public static final int attrJ0 = 15;
    public static final int attrJ1 = 9;
    public static final int attrJ3 = 2;
    public static final int attrJ4 = 3;
    public static final int attrJ6 = 12;
    public static final int attrJ7 = 47;
    public static final int attrK = 6;
    public static final int attrK0 = 16;
    public static final int attrK1 = 10;
    public static final int attrK3 = 3;
    public static final int attrK4 = 4;
    public static final int attrK6 = 14;
    public static final int attrK7 = 48;
    public static final int attrL = 7;
    public static final int attrL0 = 17;
    public static final int attrL1 = 11;
    public static final int attrL3 = 4;
    public static final int attrL4 = 5;
    public static final int attrL7 = 49;
    public static final int attrM = 8;
    public static final int attrM0 = 18;
    public static final int attrM1 = 12;
    public static final int attrM3 = 5;
    public static final int attrM4 = 6;
    public static final int attrM6 = 0;
    public static final int attrM7 = 50;
    public static final int attrN = 9;
    public static final int attrN0 = 19;
    public static final int attrN1 = 13;
    public static final int attrN3 = 6;
    public static final int attrN4 = 7;
    public static final int attrN5 = 0;
    public static final int attrN7 = 51;
    public static final int attrO = 10;
    public static final int attrO0 = 20;
    public static final int attrO1 = 14;
    public static final int attrO3 = 7;
    public static final int attrO4 = 8;
    public static final int attrO6 = 0;
    public static final int attrO7 = 52;
    public static final int attrP = 11;
    public static final int attrP0 = 21;
    public static final int attrP1 = 15;
    public static final int attrP3 = 8;
    public static final int attrP4 = 9;
    public static final int attrP5 = 0;
    public static final int attrP6 = 1;
    public static final int attrP7 = 53;
    public static final int attrQ0 = 22;
    public static final int attrQ1 = 16;
    public static final int attrQ3 = 9;
    public static final int attrQ4 = 10;
    public static final int attrQ6 = 2;
    public static final int attrQ7 = 54;
    public static final int attrR0 = 23;
    public static final int attrR1 = 17;
    public static final int attrR4 = 11;
    public static final int attrR6 = 3;
    /**
     * This is 57 rather than 55, because the trailing-7 run skips 55 and 56 here and then
     * continues by one up to attrY7 = 64. Adding a letter offset to attrA7 gives the right value
     * only up to Q.
     */
    public static final int attrR7 = 57;
    public static final int attrS0 = 24;
    public static final int attrS1 = 18;
    public static final int attrS2 = 0;
    public static final int attrS4 = 12;
    public static final int attrS5 = 0;
    public static final int attrS6 = 4;
    public static final int attrS7 = 58;
    public static final int attrT = 0;
    public static final int attrT0 = 25;
    public static final int attrT1 = 19;
    public static final int attrT2 = 1;
    public static final int attrT3 = 0;
    public static final int attrT4 = 13;
    public static final int attrT5 = 1;
    public static final int attrT6 = 5;
    public static final int attrT7 = 59;
    public static final int attrU = 1;
    public static final int attrU0 = 26;
    public static final int attrU1 = 20;
    public static final int attrU2 = 2;
    public static final int attrU3 = 1;
    public static final int attrU5 = 2;
    public static final int attrU6 = 6;
    public static final int attrU7 = 60;
    public static final int attrV0 = 27;
    public static final int attrV1 = 21;
    public static final int attrV2 = 3;
    public static final int attrV3 = 2;
    public static final int attrV5 = 3;
    public static final int attrV6 = 7;
    public static final int attrV7 = 61;
    public static final int attrW = 0;
    public static final int attrW0 = 28;
    public static final int attrW1 = 22;
    public static final int attrW4 = 0;
    public static final int attrW5 = 4;
    public static final int attrW6 = 8;
    public static final int attrW7 = 62;
    public static final int attrX = 1;
    public static final int attrX0 = 29;
    public static final int attrX4 = 1;
    public static final int attrX5 = 5;
    public static final int attrX6 = 9;
    public static final int attrX7 = 63;
    public static final int attrY = 2;
    public static final int attrY0 = 30;
    public static final int attrY1 = 0;
    public static final int attrY2 = 0;
    public static final int attrY3 = 0;
    public static final int attrY4 = 2;
    public static final int attrY5 = 6;
    public static final int attrY6 = 10;
    public static final int attrY7 = 64;
    public static final int attrZ = 3;
    public static final int attrZ0 = 31;
    public static final int attrZ1 = 1;
    public static final int attrZ3 = 1;
    public static final int attrZ4 = 3;
    public static final int attrZ5 = 7;
    public static final int attrZ6 = 11;
    /**
     * Lowercase trailing-0 constants rise from 4 at attrLowA0 to 20 at attrLowQ0, skip R to T, and
     * start over at attrLowU0 = 0 up to attrLowZ0 = 5. That makes attrLowA0 equal to attrLowY0.
     */
    public static final int attrLowA0 = 4;
    /**
     * Lowercase trailing-1 values go from 32 at attrLowA1 to 37 at attrLowF1, leave out 38, and
     * resume at 39 for attrLowG1 up to 41. attrLowK1, attrLowT1 and attrLowW1 each open a new run
     * at 0.
     */
    public static final int attrLowA1 = 32;
    /**
     * Lowercase trailing-3 values run from 0 to 16 for attrLowA3 to attrLowQ3, then jump to 19 and
     * 20 for R and S. attrLowU3 to attrLowW3 give 0 to 2, and attrLowY3 and attrLowZ3 give 1 and
     * 2.
     */
    public static final int attrLowA3 = 0;
    /**
     * Lowercase trailing-5 values step by one from 4 at attrLowA5 to 26 at attrLowW5. attrLowX5
     * then jumps to 29, leaving 27 and 28 unused, and Y and Z follow as 30 and 31.
     */
    public static final int attrLowA5 = 4;
    /**
     * attrLowA6 and attrLowB6, at 8 and 9, come right after the lowercase trailing-6 run attrLowG6
     * to attrLowN6, which covers 0 to 7. attrLowY6 and attrLowZ6 start again at 0 and 1.
     */
    public static final int attrLowA6 = 8;
    /**
     * Lowercase trailing-7 values form an unbroken run, one per letter from 12 to 37. For example,
     * attrLowK7, ten letters on, is 12 + 10 = 22.
     */
    public static final int attrLowA7 = 12;
    /**
     * The only trailing-8 constants are attrLowA8 to attrLowC8, valued 0 to 2.
     */
    public static final int attrLowA8 = 0;
    public static final int attrLowB0 = 5;
    public static final int attrLowB1 = 33;
    public static final int attrLowB3 = 1;
    /**
     * Lowercase trailing-4 values come in runs that each start at 0: attrLowB4 and attrLowC4,
     * attrLowE4 to attrLowG4, attrLowI4 to attrLowK4, and attrLowN4 to attrLowP4.
     */
    public static final int attrLowB4 = 0;
    public static final int attrLowB5 = 5;
    public static final int attrLowB6 = 9;
    public static final int attrLowB7 = 13;
    public static final int attrLowB8 = 1;
    public static final int attrLowC0 = 6;
    public static final int attrLowC1 = 34;
    public static final int attrLowC3 = 2;
    public static final int attrLowC4 = 1;
    public static final int attrLowC5 = 6;
    public static final int attrLowC7 = 14;
    public static final int attrLowC8 = 2;
    public static final int attrLowD0 = 7;
    public static final int attrLowD1 = 35;
    public static final int attrLowD3 = 3;
    public static final int attrLowD5 = 7;
    public static final int attrLowD7 = 15;
    public static final int attrLowE0 = 8;
    public static final int attrLowE1 = 36;
    public static final int attrLowE3 = 4;
    public static final int attrLowE4 = 0;
    public static final int attrLowE5 = 8;
    public static final int attrLowE7 = 16;
    public static final int attrLowF0 = 9;
    public static final int attrLowF1 = 37;
    public static final int attrLowF3 = 5;
    public static final int attrLowF4 = 1;
    public static final int attrLowF5 = 9;
    public static final int attrLowF7 = 17;
    public static final int attrLowG0 = 10;
    public static final int attrLowG1 = 39;
    public static final int attrLowG3 = 6;
    public static final int attrLowG4 = 2;
    public static final int attrLowG5 = 10;
    public static final int attrLowG6 = 0;
    public static final int attrLowG7 = 18;
    public static final int attrLowH0 = 11;
    public static final int attrLowH1 = 40;
    public static final int attrLowH3 = 7;
    public static final int attrLowH5 = 11;
    public static final int attrLowH6 = 1;
    public static final int attrLowH7 = 19;
    public static final int attrLowI0 = 12;
    public static final int attrLowI1 = 41;
    public static final int attrLowI3 = 8;
    public static final int attrLowI4 = 0;
    public static final int attrLowI5 = 12;
    public static final int attrLowI6 = 2;
    public static final int attrLowI7 = 20;
    public static final int attrLowJ0 = 13;
    public static final int attrLowJ3 = 9;
    public static final int attrLowJ4 = 1;
    public static final int attrLowJ5 = 13;
    public static final int attrLowJ6 = 3;
    public static final int attrLowJ7 = 21;
    public static final int attrLowK0 = 14;
    public static final int attrLowK1 = 0;
    public static final int attrLowK3 = 10;
    public static final int attrLowK4 = 2;
    public static final int attrLowK5 = 14;
    public static final int attrLowK6 = 4;
    public static final int attrLowK7 = 22;
    /**
     * Lowercase bare-letter constants give 0 to 7 for attrLowL to attrLowS, and 0 to 2 for
     * attrLowV to attrLowX.
     */
    public static final int attrLowL = 0;
    public static final int attrLowL0 = 15;
    public static final int attrLowL1 = 1;
    public static final int attrLowL3 = 11;
    public static final int attrLowL5 = 15;
    public static final int attrLowL6 = 5;
    public static final int attrLowL7 = 23;
    public static final int attrLowM = 1;
    public static final int attrLowM0 = 16;
    public static final int attrLowM1 = 2;
    public static final int attrLowM3 = 12;
    public static final int attrLowM5 = 16;
    public static final int attrLowM6 = 6;
    public static final int attrLowM7 = 24;
    public static final int attrLowN = 2;
    public static final int attrLowN0 = 17;
    public static final int attrLowN1 = 3;
    /**
     * Lowercase trailing-2 values are only ever 0 or 1: attrLowN2 and attrLowO2, attrLowR2 alone,
     * attrLowT2 and attrLowU2, and attrLowY2 and attrLowZ2.
     */
    public static final int attrLowN2 = 0;
    public static final int attrLowN3 = 13;
    public static final int attrLowN4 = 0;
    public static final int attrLowN5 = 17;
    public static final int attrLowN6 = 7;
    public static final int attrLowN7 = 25;
    public static final int attrLowO = 3;
    public static final int attrLowO0 = 18;
    public static final int attrLowO1 = 4;
    public static final int attrLowO2 = 1;
    public static final int attrLowO3 = 14;
    public static final int attrLowO4 = 1;
    public static final int attrLowO5 = 18;
    public static final int attrLowO7 = 26;
    public static final int attrLowP = 4;
    public static final int attrLowP0 = 19;
    public static final int attrLowP1 = 5;
    public static final int attrLowP3 = 15;
    public static final int attrLowP4 = 2;
    public static final int attrLowP5 = 19;
    public static final int attrLowP7 = 27;
    public static final int attrLowQ = 5;
    public static final int attrLowQ0 = 20;
    public static final int attrLowQ1 = 6;
    public static final int attrLowQ3 = 16;
    public static final int attrLowQ5 = 20;
    public static final int attrLowQ7 = 28;
    public static final int attrLowR = 6;
    public static final int attrLowR2 = 0;
    public static final int attrLowR3 = 19;
    public static final int attrLowR5 = 21;
    public static final int attrLowR7 = 29;
    public static final int attrLowS = 7;
    public static final int attrLowS3 = 20;
    public static final int attrLowS5 = 22;
    public static final int attrLowS7 = 30;
    public static final int attrLowT1 = 0;
    public static final int attrLowT2 = 0;
    public static final int attrLowT5 = 23;
    public static final int attrLowT7 = 31;
    public static final int attrLowU0 = 0;
    public static final int attrLowU1 = 1;
    public static final int attrLowU2 = 1;
    public static final int attrLowU3 = 0;
    public static final int attrLowU5 = 24;
    public static final int attrLowU7 = 32;
    public static final int attrLowV = 0;
    public static final int attrLowV0 = 1;
    public static final int attrLowV3 = 1;
    public static final int attrLowV5 = 25;
    public static final int attrLowV7 = 33;
    public static final int attrLowW = 1;
    public static final int attrLowW0 = 2;
    public static final int attrLowW1 = 0;
    public static final int attrLowW3 = 2;
    public static final int attrLowW5 = 26;
    public static final int attrLowW7 = 34;
    public static final int attrLowX = 2;
    public static final int attrLowX0 = 3;
    public static final int attrLowX1 = 1;
    public static final int attrLowX5 = 29;
    public static final int attrLowX7 = 35;
    public static final int attrLowY0 = 4;
    public static final int attrLowY1 = 2;
    public static final int attrLowY2 = 0;
    public static final int attrLowY3 = 1;
    public static final int attrLowY5 = 30;
    public static final int attrLowY6 = 0;
    public static final int attrLowY7 = 36;
    public static final int attrLowZ0 = 5;
    public static final int attrLowZ2 = 1;
    public static final int attrLowZ3 = 2;
    public static final int attrLowZ5 = 31;
    public static final int attrLowZ6 = 1;
    public static final int attrLowZ7 = 37;

    /**
     * Twenty-nine rising values, all in the upper band; 2130968860 to 2130968865 form an unbroken
     * block that styleableD8 also holds. The final modifier fixes only the reference, so this one
     * array object is what every reader of the field gets.
     */
    public static final int[] styleableLowA = {
        2130968642,
        2130968649,
        2130968650,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130968903,
        2130968920,
        2130968921,
        2130968953,
        2130969064,
        2130969071,
        2130969077,
        2130969078,
        2130969082,
        2130969103,
        2130969126,
        2130969253,
        2130969374,
        2130969422,
        2130969431,
        2130969432,
        2130969532,
        2130969536,
        2130969662,
        2130969675
    };

    /**
     * With a single element, 0 is the only index that reads it. The same value opens
     * styleableLowH2, styleableO2 and styleableV4.
     */
    public static final int[] styleableLowB = {
        16842931
    };

    /**
     * The single value 16843071 also heads styleableLowS0 and appears inside styleableLowC2,
     * styleableLowD2, styleableLowF2, styleableE8 and styleableN6.
     */
    public static final int[] styleableLowC = {
        16843071
    };

    /**
     * Empty, with length 0: a loop over it runs no times, and any index, even 0, throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final int[] styleableLowD = {};

    /**
     * Six rising values, five of them shared with styleableLowA (2130968642, 2130968649,
     * 2130969064, 2130969536 and 2130969675); 2130968794 is the only one it adds.
     */
    public static final int[] styleableLowE = {
        2130968642,
        2130968649,
        2130968794,
        2130969064,
        2130969536,
        2130969675
    };

    public static final int[] styleableLowF = {
        2130968975,
        2130969111
    };

    /**
     * One lower-band value, 16842994, comes before seven upper-band ones. 16842994 also appears in
     * styleableLowV6 and styleableL8.
     */
    public static final int[] styleableLowG = {
        16842994,
        2130968705,
        2130968706,
        2130969241,
        2130969242,
        2130969370,
        2130969486,
        2130969488
    };

    /**
     * Holds the same six values in the same order as styleableLowQ6, yet the two literals create
     * separate arrays. Comparing them with == gives false while java.util.Arrays.equals gives
     * true, and a write to one leaves the other unchanged.
     */
    public static final int[] styleableLowH = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    /**
     * The second value, 16843161, is also the whole of styleableLowR6 and the first entry of
     * styleableLowJ.
     */
    public static final int[] styleableLowI = {
        16842960,
        16843161
    };

    /**
     * 16843161 is followed by three consecutive values, 16843849 to 16843851; all four are in the
     * lower band.
     */
    public static final int[] styleableLowJ = {
        16843161,
        16843849,
        16843850,
        16843851
    };

    /**
     * Three lower-band values precede five upper-band ones. 2130968953 here is also the sole
     * element of styleableLowK2.
     */
    public static final int[] styleableLowK = {
        16842964,
        16843919,
        16844096,
        2130968953,
        2130968976,
        2130969231,
        2130969232,
        2130969522
    };

    /**
     * Four rising values that leave out 2130969518 between the two pairs; that value appears in
     * styleableR3.
     */
    public static final int[] styleableLowT = {
        2130969516,
        2130969517,
        2130969519,
        2130969520
    };

    /**
     * Three consecutive values, 2130969227 to 2130969229. styleableLowC2 and styleableLowD2 both
     * pass from below these straight to 2130969230.
     */
    public static final int[] styleableLowU = {
        2130969227,
        2130969228,
        2130969229
    };

    public static final int[] styleableLowY = {
        16843033,
        2130969506,
        2130969660,
        2130969661
    };

    /**
     * 16843074 is also in styleableLowT6; the three upper-band values after it, 2130969656 to
     * 2130969658, are consecutive.
     */
    public static final int[] styleableLowZ = {
        16843074,
        2130969656,
        2130969657,
        2130969658
    };

    /**
     * Seven values, all in the lower band. The first, 16842804, also opens styleableB,
     * styleableLowT0, styleableLowH4, styleableZ7 and styleableE8.
     */
    public static final int[] styleableA = {
        16842804,
        16843117,
        16843118,
        16843119,
        16843120,
        16843666,
        16843667
    };

    /**
     * Twenty-two values. The last four (2130969038, 2130969047, 2130969577 and 2130969632) are
     * also the last four of styleableLowX6.
     */
    public static final int[] styleableB = {
        16842804,
        2130968636,
        2130968637,
        2130968638,
        2130968639,
        2130968640,
        2130968934,
        2130968935,
        2130968936,
        2130968937,
        2130968939,
        2130968940,
        2130968941,
        2130968942,
        2130968957,
        2130969007,
        2130969038,
        2130969047,
        2130969152,
        2130969234,
        2130969577,
        2130969632
    };

    /**
     * At 127 entries this is the longest array here. Two lower-band values come first, then
     * upper-band values rising by one from 2130968578 to 2130968590. The run skips 2130968591,
     * which styleableLowR4 holds, resumes at 2130968592, and ends with ten consecutive values,
     * 2130969748 to 2130969757. Because the order rises throughout, java.util.Arrays.binarySearch
     * finds an entry in at most about seven halvings, since 2 to the 7th is 128.
     */
    public static final int[] styleableC = {
        16842839,
        16842926,
        2130968578,
        2130968579,
        2130968580,
        2130968581,
        2130968582,
        2130968583,
        2130968584,
        2130968585,
        2130968586,
        2130968587,
        2130968588,
        2130968589,
        2130968590,
        2130968592,
        2130968593,
        2130968594,
        2130968595,
        2130968596,
        2130968597,
        2130968598,
        2130968599,
        2130968600,
        2130968601,
        2130968602,
        2130968603,
        2130968604,
        2130968605,
        2130968606,
        2130968607,
        2130968608,
        2130968609,
        2130968610,
        2130968614,
        2130968615,
        2130968616,
        2130968617,
        2130968618,
        2130968635,
        2130968680,
        2130968698,
        2130968699,
        2130968700,
        2130968701,
        2130968702,
        2130968708,
        2130968709,
        2130968742,
        2130968752,
        2130968807,
        2130968809,
        2130968810,
        2130968812,
        2130968813,
        2130968814,
        2130968815,
        2130968833,
        2130968835,
        2130968846,
        2130968875,
        2130968917,
        2130968918,
        2130968919,
        2130968923,
        2130968928,
        2130968946,
        2130968947,
        2130968950,
        2130968951,
        2130968952,
        2130969077,
        2130969095,
        2130969237,
        2130969238,
        2130969239,
        2130969240,
        2130969243,
        2130969244,
        2130969245,
        2130969246,
        2130969247,
        2130969248,
        2130969249,
        2130969250,
        2130969251,
        2130969399,
        2130969400,
        2130969401,
        2130969421,
        2130969423,
        2130969439,
        2130969441,
        2130969442,
        2130969443,
        2130969466,
        2130969467,
        2130969468,
        2130969469,
        2130969498,
        2130969499,
        2130969543,
        2130969600,
        2130969602,
        2130969603,
        2130969604,
        2130969606,
        2130969607,
        2130969608,
        2130969609,
        2130969620,
        2130969621,
        2130969677,
        2130969678,
        2130969680,
        2130969681,
        2130969734,
        2130969748,
        2130969749,
        2130969750,
        2130969751,
        2130969752,
        2130969753,
        2130969754,
        2130969755,
        2130969756,
        2130969757
    };

    /**
     * Twelve upper-band values with no lower-band entry; 2130969079 and 2130969080 are adjacent,
     * as are the last two, 2130969732 and 2130969733.
     */
    public static final int[] styleableD = {
        2130968643,
        2130968655,
        2130968656,
        2130968658,
        2130968659,
        2130968660,
        2130969079,
        2130969080,
        2130969301,
        2130969380,
        2130969732,
        2130969733
    };

    /**
     * One lower-band value, 16843065, then eight upper-band ones; 2130969689 is shared with
     * styleableLowD6.
     */
    public static final int[] styleableQ = {
        16843065,
        2130969069,
        2130969106,
        2130969331,
        2130969479,
        2130969481,
        2130969689,
        2130969692,
        2130969694
    };

    /**
     * Twelve values, with 2130968995 to 2130968999 consecutive. 2130968653, 2130969392, 2130969394
     * and 2130969395 also occur in styleableV.
     */
    public static final int[] styleableR = {
        2130968653,
        2130968953,
        2130968995,
        2130968996,
        2130968997,
        2130968998,
        2130968999,
        2130969072,
        2130969373,
        2130969392,
        2130969394,
        2130969395
    };

    /**
     * 16843072 also follows 16843071 at the start of styleableLowS0.
     */
    public static final int[] styleableS = {
        16843072,
        2130969120
    };

    /**
     * Twenty-two values. Indices 13 to 19 hold all seven values of styleableG2 in the same order;
     * for example, styleableV[16] and styleableG2[3] are both 2130969392. Writing to one array
     * does not change the other.
     */
    public static final int[] styleableV = {
        16843039,
        16843040,
        16843840,
        2130968653,
        2130968667,
        2130968668,
        2130968669,
        2130968670,
        2130968671,
        2130968673,
        2130968674,
        2130968675,
        2130969056,
        2130969258,
        2130969259,
        2130969260,
        2130969392,
        2130969394,
        2130969395,
        2130969398,
        2130969473,
        2130969476
    };

    /**
     * The single value 2130968619 is not in styleableC, even though that array holds 2130968618
     * and 2130968635 on either side of it.
     */
    public static final int[] styleableLowR0 = {
        2130968619
    };

    /**
     * Thirteen values: 16843071 and 16843072, then 2130968719 to 2130968725 with 2130968722 left
     * out (styleableR3 has it), then five of the seven values 2130968866 to 2130968872.
     * styleableLowC6 holds all seven, including 2130968868 and 2130968871, which are absent here.
     */
    public static final int[] styleableLowS0 = {
        16843071,
        16843072,
        2130968719,
        2130968720,
        2130968721,
        2130968723,
        2130968724,
        2130968725,
        2130968866,
        2130968867,
        2130968869,
        2130968870,
        2130968872
    };

    /**
     * Forty-two values, seven in the lower band and thirty-five in the upper. Of the last six,
     * 2130969454, 2130969473 and 2130969476 also appear in styleableZ2 and styleableR3.
     */
    public static final int[] styleableLowT0 = {
        16842804,
        16842901,
        16842904,
        16842923,
        16843039,
        16843087,
        16843237,
        2130968745,
        2130968746,
        2130968750,
        2130968751,
        2130968753,
        2130968754,
        2130968755,
        2130968757,
        2130968758,
        2130968759,
        2130968760,
        2130968761,
        2130968762,
        2130968763,
        2130968768,
        2130968769,
        2130968770,
        2130968772,
        2130968787,
        2130968788,
        2130968789,
        2130968790,
        2130968791,
        2130968792,
        2130968793,
        2130968967,
        2130969070,
        2130969083,
        2130969087,
        2130969454,
        2130969473,
        2130969476,
        2130969483,
        2130969622,
        2130969637
    };

    /**
     * Shares 2130969470 and 2130969490 with the three-element styleableLowT3, whose remaining
     * entry, 2130968743, is one below this array's first, 2130968744.
     */
    public static final int[] styleableLowJ1 = {
        2130968744,
        2130968764,
        2130968765,
        2130968766,
        2130969470,
        2130969489,
        2130969490
    };

    /**
     * 2130969108, the gap between the first two entries, is the second value of styleableP2.
     */
    public static final int[] styleableLowR1 = {
        2130969107,
        2130969109,
        2130969110
    };

    /**
     * The two values between these, 2130968784 and 2130968785, are the first entries of
     * styleableLowV1 and styleableLowL4.
     */
    public static final int[] styleableLowS1 = {
        2130968783,
        2130968786
    };

    public static final int[] styleableLowV1 = {
        2130968784,
        2130969289,
        2130969471
    };

    /**
     * Twenty-three rising upper-band values; 2130968978 to 2130968985 form an unbroken block of
     * eight, and 2130969672 is the value that styleableD8 skips.
     */
    public static final int[] styleableLowZ1 = {
        2130968798,
        2130968799,
        2130968800,
        2130968873,
        2130968978,
        2130968979,
        2130968980,
        2130968981,
        2130968982,
        2130968983,
        2130968984,
        2130968985,
        2130968994,
        2130969049,
        2130969304,
        2130969461,
        2130969463,
        2130969523,
        2130969662,
        2130969664,
        2130969665,
        2130969672,
        2130969676
    };

    /**
     * Two adjacent values sitting just below 2130969167, where the long block shared by
     * styleableLowC2, styleableLowD2, styleableLowF2 and styleableM2 begins.
     */
    public static final int[] styleableLowX1 = {
        2130969165,
        2130969166
    };

    /**
     * Three lower-band values, ending with 16844359, the highest lower-band value in these arrays,
     * followed by two upper-band ones.
     */
    public static final int[] styleableLowA2 = {
        16843173,
        16843551,
        16844359,
        2130968620,
        2130969148
    };

    /**
     * The rising order lets java.util.Arrays.binarySearch locate a value. Searching for 2130968710
     * returns 2; searching for the absent 2130968705 returns -3, which encodes an insertion index
     * of 2.
     */
    public static final int[] styleableLowB2 = {
        16843015,
        2130968703,
        2130968710,
        2130968711
    };

    /**
     * 124 values, 27 in the lower band and 97 in the upper. The upper part holds 2130969167 to
     * 2130969212 without a break, skips 2130969213, resumes from 2130969214 to 2130969222, then
     * jumps to 2130969225 and 2130969230.
     */
    public static final int[] styleableLowC2 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968624,
        2130968626,
        2130968662,
        2130968663,
        2130968664,
        2130968738,
        2130968855,
        2130968856,
        2130968933,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969060,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969364,
        2130969365,
        2130969407,
        2130969414,
        2130969419,
        2130969433,
        2130969434,
        2130969435,
        2130969697,
        2130969699,
        2130969701,
        2130969739
    };

    /**
     * 115 values. It has the same block from 2130969167 as styleableLowC2, with the same gap at
     * 2130969213, but also keeps 2130969226 just before its last entry, 2130969230.
     */
    public static final int[] styleableLowD2 = {
        16842948,
        16842965,
        16842966,
        16842967,
        16842968,
        16842969,
        16842972,
        16842996,
        16842997,
        16842998,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843699,
        16843700,
        16843701,
        16843702,
        16843840,
        16844091,
        16844092,
        2130968662,
        2130968663,
        2130968664,
        2130968738,
        2130968776,
        2130968777,
        2130968778,
        2130968779,
        2130968780,
        2130968852,
        2130968855,
        2130968856,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969060,
        2130969159,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969226,
        2130969230
    };

    public static final int[] styleableLowE2 = {
        2130968858,
        2130969418
    };

    /**
     * 122 values. Its long block from 2130969167 lacks 2130969185 and 2130969208 as well as the
     * shared gap at 2130969213, and its lower band adds 16843189 and 16843190, which
     * styleableLowC2 does not have.
     */
    public static final int[] styleableLowF2 = {
        16842948,
        16842960,
        16842972,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843039,
        16843040,
        16843071,
        16843072,
        16843189,
        16843190,
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843701,
        16843702,
        16843770,
        16843840,
        2130968624,
        2130968626,
        2130968662,
        2130968663,
        2130968664,
        2130968738,
        2130968851,
        2130968855,
        2130968856,
        2130968916,
        2130968933,
        2130969018,
        2130969019,
        2130969020,
        2130969021,
        2130969022,
        2130969023,
        2130969024,
        2130969025,
        2130969026,
        2130969027,
        2130969028,
        2130969029,
        2130969030,
        2130969032,
        2130969033,
        2130969034,
        2130969035,
        2130969036,
        2130969060,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969201,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969364,
        2130969365,
        2130969407,
        2130969414,
        2130969419,
        2130969435,
        2130969699,
        2130969701
    };

    public static final int[] styleableLowG2 = {
        2130969147,
        2130969521
    };

    /**
     * After 16842931 come six upper-band values. 2130969213, 2130969223 and 2130969224 are exactly
     * the values absent from styleableLowC2 between 2130969167 and 2130969225, and 2130969162 to
     * 2130969164 fall just below that span.
     */
    public static final int[] styleableLowH2 = {
        16842931,
        2130969162,
        2130969163,
        2130969164,
        2130969213,
        2130969223,
        2130969224
    };

    /**
     * Eleven values. 2130968897 to 2130968902 are consecutive; the run then skips 2130968903,
     * which styleableLowA has, before 2130968904 to 2130968906.
     */
    public static final int[] styleableLowI2 = {
        2130968633,
        2130968897,
        2130968898,
        2130968899,
        2130968900,
        2130968901,
        2130968902,
        2130968904,
        2130968905,
        2130968906,
        2130969329
    };

    public static final int[] styleableLowJ2 = {
        2130968631,
        2130968632,
        2130968661,
        2130968806,
        2130968938,
        2130969055,
        2130969497,
        2130969644
    };

    /**
     * The single value 2130968953 also appears in styleableLowA, styleableLowK, styleableR,
     * styleableLowL2, styleableLowP2, styleableZ2, styleableF4, styleableV4 and styleableLowF6.
     */
    public static final int[] styleableLowK2 = {
        2130968953
    };

    public static final int[] styleableLowL2 = {
        2130968797,
        2130968953,
        2130968986,
        2130969070,
        2130969483,
        2130969487
    };

    public static final int[] styleableLowM2 = {
        2130968665,
        2130968666
    };

    /**
     * Seventeen values led by 16842766, which also leads styleableLowQ4, styleableLowD6 and
     * styleableN6, and is the second entry of styleableLowR4.
     */
    public static final int[] styleableLowP2 = {
        16842766,
        2130968653,
        2130968654,
        2130968679,
        2130968953,
        2130968967,
        2130969000,
        2130969001,
        2130969070,
        2130969081,
        2130969303,
        2130969428,
        2130969454,
        2130969473,
        2130969476,
        2130969483,
        2130969728
    };

    /**
     * Holds only the first element of styleableLowM2, 2130968665, in a separate array object.
     */
    public static final int[] styleableLowQ2 = {
        2130968665
    };

    public static final int[] styleableLowS2 = {
        2130969137,
        2130969235
    };

    /**
     * Seven consecutive values, 2130969039 to 2130969045. styleableLowW2 holds 2130969037 and
     * 2130969046 to 2130969048 on either side, and 2130969038 is in styleableB.
     */
    public static final int[] styleableLowV2 = {
        2130969039,
        2130969040,
        2130969041,
        2130969042,
        2130969043,
        2130969044,
        2130969045
    };

    public static final int[] styleableLowW2 = {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969037,
        2130969046,
        2130969047,
        2130969048,
        2130969706
    };

    public static final int[] styleableLowX2 = {
        16843017,
        16843264,
        2130969050
    };

    public static final int[] styleableB2 = {
        16842755,
        16842960,
        16842961
    };

    /**
     * Drops the middle value, 16842960, of styleableB2 and keeps the other two in order. So index
     * 1 reads 16842960 in styleableB2 but 16842961 here.
     */
    public static final int[] styleableC2 = {
        16842755,
        16842961
    };

    /**
     * Twelve lower-band values ending with the consecutive 16844048 to 16844051; 16844052, the
     * next number, is the second element of styleableE2.
     */
    public static final int[] styleableD2 = {
        16843165,
        16843166,
        16843169,
        16843170,
        16843171,
        16843172,
        16843265,
        16843275,
        16844048,
        16844049,
        16844050,
        16844051
    };

    public static final int[] styleableE2 = {
        16843173,
        16844052
    };

    /**
     * Fourteen upper-band values, with 2130969096 to 2130969099 running consecutively.
     */
    public static final int[] styleableF2 = {
        2130968622,
        2130968676,
        2130968697,
        2130968874,
        2130968894,
        2130969096,
        2130969097,
        2130969098,
        2130969099,
        2130969390,
        2130969456,
        2130969457,
        2130969458,
        2130969741
    };

    /**
     * Its seven values match styleableV from index 13 on, but it is a separate array, not a view
     * into that one.
     */
    public static final int[] styleableG2 = {
        2130969258,
        2130969259,
        2130969260,
        2130969392,
        2130969394,
        2130969395,
        2130969398
    };

    /**
     * Nineteen values beginning with the ten consecutive values 16843551 to 16843560. styleableF8
     * holds every value here except 16843551, 2130968896, 2130969054, 2130969364, 2130969366,
     * 2130969699 and 2130969701.
     */
    public static final int[] styleableH2 = {
        16843551,
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968896,
        2130969054,
        2130969364,
        2130969366,
        2130969697,
        2130969699,
        2130969701
    };

    /**
     * The first sixteen entries match styleableK2 position by position. The last five are shifted
     * by one, 2130969743 to 2130969747 here against 2130969742 to 2130969746 there, so any index
     * from 16 on reads different values in the two arrays.
     */
    public static final int[] styleableI2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968896,
        2130969054,
        2130969364,
        2130969366,
        2130969699,
        2130969701,
        2130969743,
        2130969744,
        2130969745,
        2130969746,
        2130969747
    };

    public static final int[] styleableJ2 = {
        2130968896,
        2130968933,
        2130969054,
        2130969145,
        2130969366,
        2130969407,
        2130969409,
        2130969410,
        2130969411,
        2130969412,
        2130969491,
        2130969699
    };

    public static final int[] styleableK2 = {
        16843551,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130968896,
        2130969054,
        2130969364,
        2130969366,
        2130969699,
        2130969701,
        2130969742,
        2130969743,
        2130969744,
        2130969745,
        2130969746
    };

    /**
     * Thirteen upper-band values containing three runs of three: 2130969366 to 2130969368,
     * 2130969703 to 2130969705, and 2130969736 to 2130969738.
     */
    public static final int[] styleableL2 = {
        2130969054,
        2130969366,
        2130969367,
        2130969368,
        2130969382,
        2130969384,
        2130969385,
        2130969703,
        2130969704,
        2130969705,
        2130969736,
        2130969737,
        2130969738
    };

    /**
     * Seventy-six values. Its block from 2130969167 lacks 2130969201 as well as 2130969213;
     * 2130969201 is found in styleableG5.
     */
    public static final int[] styleableM2 = {
        16842948,
        16842996,
        16842997,
        16842999,
        16843000,
        16843001,
        16843002,
        16843701,
        16843702,
        2130968662,
        2130968663,
        2130968664,
        2130968738,
        2130968855,
        2130968856,
        2130969060,
        2130969167,
        2130969168,
        2130969169,
        2130969170,
        2130969171,
        2130969172,
        2130969173,
        2130969174,
        2130969175,
        2130969176,
        2130969177,
        2130969178,
        2130969179,
        2130969180,
        2130969181,
        2130969182,
        2130969183,
        2130969184,
        2130969185,
        2130969186,
        2130969187,
        2130969188,
        2130969189,
        2130969190,
        2130969191,
        2130969192,
        2130969193,
        2130969194,
        2130969195,
        2130969196,
        2130969197,
        2130969198,
        2130969199,
        2130969200,
        2130969202,
        2130969203,
        2130969204,
        2130969205,
        2130969206,
        2130969207,
        2130969208,
        2130969209,
        2130969210,
        2130969211,
        2130969212,
        2130969214,
        2130969215,
        2130969216,
        2130969217,
        2130969218,
        2130969219,
        2130969220,
        2130969221,
        2130969222,
        2130969225,
        2130969230,
        2130969302,
        2130969306,
        2130969330,
        2130969334
    };

    /**
     * Nine values; 16842927 is also the first entry of styleableD8, and 16843046 to 16843048 are
     * consecutive.
     */
    public static final int[] styleableN2 = {
        16842927,
        16842948,
        16843046,
        16843047,
        16843048,
        2130968921,
        2130968926,
        2130969308,
        2130969482
    };

    public static final int[] styleableO2 = {
        16842931,
        16842996,
        16842997,
        16843137
    };

    public static final int[] styleableP2 = {
        2130969101,
        2130969108
    };

    public static final int[] styleableQ2 = {
        16843436,
        16843437
    };

    /**
     * Four consecutive values, so element i equals 2130968644 + i; for example, index 3 gives
     * 2130968647.
     */
    public static final int[] styleableR2 = {
        2130968644,
        2130968645,
        2130968646,
        2130968647
    };

    /**
     * Six consecutive values: element i is 2130969261 + i for i from 0 to 5.
     */
    public static final int[] styleableW2 = {
        2130969261,
        2130969262,
        2130969263,
        2130969264,
        2130969265,
        2130969266
    };

    /**
     * The single value 16843296 is also the third entry of styleableQ5.
     */
    public static final int[] styleableX2 = {
        16843296
    };

    /**
     * Twenty-one values. 16843191 to 16843194 also open styleableG3, and 2130968882 is the one
     * value absent from styleableR5's span of 2130968877 to 2130968887.
     */
    public static final int[] styleableZ2 = {
        16842964,
        16843191,
        16843192,
        16843193,
        16843194,
        16843237,
        2130968653,
        2130968654,
        2130968882,
        2130968953,
        2130969082,
        2130969084,
        2130969085,
        2130969086,
        2130969088,
        2130969089,
        2130969454,
        2130969473,
        2130969476,
        2130969524,
        2130969525
    };

    public static final int[] styleableLowT3 = {
        2130968743,
        2130969470,
        2130969490
    };

    /**
     * Ten values ending with 2130969758 to 2130969760, the three numbers directly after
     * styleableC's last value, 2130969757.
     */
    public static final int[] styleableLowX3 = {
        16843277,
        2130968907,
        2130968908,
        2130968909,
        2130968910,
        2130969379,
        2130969440,
        2130969758,
        2130969759,
        2130969760
    };

    public static final int[] styleableG3 = {
        16843191,
        16843192,
        16843193,
        16843194,
        2130969118,
        2130969130,
        2130969131,
        2130969138,
        2130969139,
        2130969143
    };

    /**
     * Thirteen values. It holds 2130968722, the value styleableLowS0 leaves out of its run, and
     * 2130969518, the gap in styleableLowT.
     */
    public static final int[] styleableR3 = {
        16843237,
        2130968722,
        2130968745,
        2130968747,
        2130968748,
        2130968749,
        2130968750,
        2130969454,
        2130969473,
        2130969476,
        2130969518,
        2130969524,
        2130969525
    };

    public static final int[] styleableS3 = {
        2130968710,
        2130968737,
        2130969729
    };

    public static final int[] styleableW3 = {
        2130968922,
        2130968924,
        2130968925,
        2130968927,
        2130969153
    };

    /**
     * The same as styleableS3 without its middle value, 2130968737, so the two arrays give
     * different values at index 1.
     */
    public static final int[] styleableX3 = {
        2130968710,
        2130969729
    };

    /**
     * This pair, 2130969473 and 2130969476, recurs in styleableV, styleableLowT0, styleableLowP2,
     * styleableZ2, styleableR3, styleableV4, styleableLowC6 and styleableN6.
     */
    public static final int[] styleableLowA4 = {
        2130969473,
        2130969476
    };

    public static final int[] styleableLowD4 = {
        16843958,
        16844159,
        2130969234
    };

    /**
     * Shares its last two values, 16844159 and 2130969234, with styleableLowD4. Its first value is
     * 16842804 rather than 16843958, so only index 0 tells the two apart.
     */
    public static final int[] styleableLowH4 = {
        16842804,
        16844159,
        2130969234
    };

    public static final int[] styleableLowL4 = {
        2130968785,
        2130969146
    };

    public static final int[] styleableLowM4 = {
        2130969373,
        2130969533,
        2130969663
    };

    /**
     * Six lower-band values. The first five also occur in styleableLowR4, but 16843232 does not,
     * since that array goes from 16843231 to 16843233.
     */
    public static final int[] styleableLowQ4 = {
        16842766,
        16842960,
        16843156,
        16843230,
        16843231,
        16843232
    };

    /**
     * Twenty-three values, thirteen in the lower band and ten in the upper; it is the only array
     * here shown holding 2130968591.
     */
    public static final int[] styleableLowR4 = {
        16842754,
        16842766,
        16842960,
        16843014,
        16843156,
        16843230,
        16843231,
        16843233,
        16843234,
        16843235,
        16843236,
        16843237,
        16843375,
        2130968591,
        2130968611,
        2130968613,
        2130968621,
        2130968859,
        2130969088,
        2130969089,
        2130969381,
        2130969480,
        2130969683
    };

    public static final int[] styleableLowS4 = {
        16842926,
        16843052,
        16843053,
        16843054,
        16843055,
        16843056,
        16843057,
        2130969427,
        2130969526
    };

    /**
     * Consecutive values from 2130969335 to 2130969340, so index i reads 2130969335 + i.
     */
    public static final int[] styleableLowT4 = {
        2130969335,
        2130969336,
        2130969337,
        2130969338,
        2130969339,
        2130969340
    };

    public static final int[] styleableLowU4 = {
        2130968624,
        2130968626,
        2130968933,
        2130969363,
        2130969365,
        2130969407,
        2130969433,
        2130969434,
        2130969435,
        2130969699
    };

    public static final int[] styleableLowV4 = {
        2130969383,
        2130969386
    };

    public static final int[] styleableLowW4 = {
        2130968629,
        2130968895,
        2130969159,
        2130969341,
        2130969364,
        2130969484
    };

    public static final int[] styleableLowX4 = {
        2130968911,
        2130969160
    };

    public static final int[] styleableLowY4 = {
        2130969574,
        2130969575,
        2130969576
    };

    /**
     * Its three lower-band values end with 16843173, the first value of styleableLowA2 and of
     * styleableE2. Unlike the arrays that pair 2130969473 with 2130969476, it holds only the first
     * of the two.
     */
    public static final int[] styleableLowZ4 = {
        16843093,
        16843097,
        16843173,
        2130969257,
        2130969473
    };

    public static final int[] styleableF4 = {
        2130968653,
        2130968953,
        2130969116,
        2130969117,
        2130969122,
        2130969123,
        2130969127,
        2130969128,
        2130969129,
        2130969141,
        2130969142,
        2130969143,
        2130969151,
        2130969325
    };

    public static final int[] styleableU4 = {
        2130969063,
        2130969125,
        2130969326
    };

    /**
     * Thirty-four values, four in the lower band and thirty in the upper. 2130969130 to 2130969136
     * run consecutively, as do 2130969527 to 2130969530 near the end.
     */
    public static final int[] styleableV4 = {
        16842931,
        16842964,
        16842973,
        16843039,
        2130968682,
        2130968924,
        2130968925,
        2130968944,
        2130968953,
        2130969063,
        2130969117,
        2130969119,
        2130969121,
        2130969122,
        2130969123,
        2130969124,
        2130969130,
        2130969131,
        2130969132,
        2130969133,
        2130969134,
        2130969135,
        2130969136,
        2130969140,
        2130969143,
        2130969144,
        2130969325,
        2130969473,
        2130969476,
        2130969527,
        2130969528,
        2130969529,
        2130969530,
        2130969684
    };

    public static final int[] styleableC5 = {
        2130968782,
        2130969573
    };

    /**
     * Nineteen upper-band values containing the unbroken runs 2130969501 to 2130969505 and
     * 2130969685 to 2130969687.
     */
    public static final int[] styleableD5 = {
        2130968634,
        2130968929,
        2130968930,
        2130968931,
        2130969233,
        2130969298,
        2130969305,
        2130969369,
        2130969377,
        2130969388,
        2130969455,
        2130969501,
        2130969502,
        2130969503,
        2130969504,
        2130969505,
        2130969685,
        2130969686,
        2130969687
    };

    public static final int[] styleableE5 = {
        16843126,
        16843465,
        2130969389
    };

    public static final int[] styleableF5 = {
        2130969515
    };

    public static final int[] styleableG5 = {
        16842972,
        16843551,
        2130969201,
        2130969364,
        2130969739
    };

    public static final int[] styleableH5 = {
        2130969289
    };

    public static final int[] styleableJ5 = {
        2130969332,
        2130969731
    };

    public static final int[] styleableK5 = {
        2130969391,
        2130969397
    };

    public static final int[] styleableL5 = {
        16842948,
        16842987,
        16842993,
        2130969002,
        2130969003,
        2130969004,
        2130969005,
        2130969006,
        2130969161,
        2130969453,
        2130969496,
        2130969507
    };

    public static final int[] styleableM5 = {
        2130969112
    };

    public static final int[] styleableO5 = {
        2130968672
    };

    public static final int[] styleableQ5 = {
        16842970,
        16843039,
        16843296,
        16843364,
        2130968787,
        2130968850,
        2130968912,
        2130969057,
        2130969090,
        2130969158,
        2130969436,
        2130969437,
        2130969464,
        2130969465,
        2130969531,
        2130969540,
        2130969740
    };

    /**
     * Ten values from 2130968877 to 2130968887, skipping only 2130968882. Below index 5, element i
     * is 2130968877 + i; from index 5 on it is 2130968878 + i, so index 5 holds 2130968883.
     */
    public static final int[] styleableR5 = {
        2130968877,
        2130968878,
        2130968879,
        2130968880,
        2130968881,
        2130968883,
        2130968884,
        2130968885,
        2130968886,
        2130968887
    };

    /**
     * Eleven values: the full run 2130968866 to 2130968872, then 2130969473, 2130969476,
     * 2130969524 and 2130969525. The last two also end styleableZ2 and styleableR3.
     */
    public static final int[] styleableLowC6 = {
        2130968866,
        2130968867,
        2130968868,
        2130968869,
        2130968870,
        2130968871,
        2130968872,
        2130969473,
        2130969476,
        2130969524,
        2130969525
    };

    /**
     * Twenty-two values, five in the lower band and seventeen in the upper. 2130969645 to
     * 2130969649 and 2130969653 to 2130969655 are consecutive, and styleableLowZ holds the next
     * three numbers, 2130969656 to 2130969658.
     */
    public static final int[] styleableLowD6 = {
        16842766,
        16842788,
        16843078,
        16843486,
        16843487,
        2130969061,
        2130969062,
        2130969149,
        2130969150,
        2130969645,
        2130969646,
        2130969647,
        2130969648,
        2130969649,
        2130969653,
        2130969654,
        2130969655,
        2130969659,
        2130969689,
        2130969690,
        2130969691,
        2130969693
    };

    public static final int[] styleableLowE6 = {
        2130969493,
        2130969494,
        2130969495
    };

    public static final int[] styleableLowF6 = {
        16843039,
        2130968612,
        2130968627,
        2130968648,
        2130968653,
        2130968654,
        2130968953,
        2130969299
    };

    /**
     * Its last entry, 2130969422, is also in styleableLowA and styleableD8.
     */
    public static final int[] styleableLowO6 = {
        16842930,
        16843126,
        16843131,
        16843362,
        2130969422
    };

    /**
     * 2130968857 also opens styleableH8.
     */
    public static final int[] styleableLowP6 = {
        16842960,
        2130968857
    };

    public static final int[] styleableLowQ6 = {
        16843036,
        16843156,
        16843157,
        16843158,
        16843532,
        16843533
    };

    public static final int[] styleableLowR6 = {
        16843161
    };

    public static final int[] styleableLowS6 = {
        2130968913
    };

    public static final int[] styleableLowT6 = {
        16843044,
        16843045,
        16843074,
        2130969485,
        2130969500,
        2130969541,
        2130969542,
        2130969544,
        2130969650,
        2130969651,
        2130969652,
        2130969688,
        2130969695,
        2130969696
    };

    public static final int[] styleableLowU6 = {
        2130969729
    };

    /**
     * Three lower-band values. 16842754 also opens styleableLowR4, and 16842994 is also in
     * styleableLowG and styleableL8.
     */
    public static final int[] styleableLowV6 = {
        16842754,
        16842994,
        16843087
    };

    /**
     * Twenty-six values. 2130969545 to 2130969566 are unbroken, putting index i at 2130969545 + i
     * for i up to 21. They are followed by 2130969568, 2130969570, 2130969571 and 2130969572,
     * which skips 2130969567 and 2130969569.
     */
    public static final int[] styleableLowW6 = {
        2130969545,
        2130969546,
        2130969547,
        2130969548,
        2130969549,
        2130969550,
        2130969551,
        2130969552,
        2130969553,
        2130969554,
        2130969555,
        2130969556,
        2130969557,
        2130969558,
        2130969559,
        2130969560,
        2130969561,
        2130969562,
        2130969563,
        2130969564,
        2130969565,
        2130969566,
        2130969568,
        2130969570,
        2130969571,
        2130969572
    };

    /**
     * Sixteen values: twelve in the lower band, where 16842901 to 16842907 appear without
     * 16842905, then the four upper-band values that also end styleableB.
     */
    public static final int[] styleableLowX6 = {
        16842901,
        16842902,
        16842903,
        16842904,
        16842906,
        16842907,
        16843105,
        16843106,
        16843107,
        16843108,
        16843692,
        16844165,
        2130969038,
        2130969047,
        2130969577,
        2130969632
    };

    public static final int[] styleableL6 = {
        2130969627
    };

    /**
     * Sixty-five values, five in the lower band and sixty in the upper, with runs such as
     * 2130968686 to 2130968696 and 2130969510 to 2130969514; valid indices are 0 to 64.
     */
    public static final int[] styleableN6 = {
        16842766,
        16842906,
        16843039,
        16843071,
        16843088,
        2130968686,
        2130968687,
        2130968688,
        2130968689,
        2130968690,
        2130968691,
        2130968692,
        2130968693,
        2130968694,
        2130968695,
        2130968696,
        2130968888,
        2130968889,
        2130968890,
        2130968891,
        2130968892,
        2130968893,
        2130968959,
        2130968960,
        2130968961,
        2130968962,
        2130968963,
        2130968964,
        2130968968,
        2130968969,
        2130968970,
        2130968971,
        2130968972,
        2130968973,
        2130968974,
        2130968977,
        2130969065,
        2130969066,
        2130969067,
        2130969068,
        2130969073,
        2130969074,
        2130969075,
        2130969076,
        2130969402,
        2130969403,
        2130969404,
        2130969405,
        2130969406,
        2130969415,
        2130969416,
        2130969417,
        2130969424,
        2130969425,
        2130969426,
        2130969473,
        2130969476,
        2130969510,
        2130969511,
        2130969512,
        2130969513,
        2130969514,
        2130969537,
        2130969538,
        2130969539
    };

    /**
     * 16842804 leads here, as in styleableA and styleableB, followed by the adjacent pair
     * 2130968965 and 2130968966.
     */
    public static final int[] styleableZ7 = {
        16842804,
        2130968965,
        2130968966
    };

    /**
     * Thirty values, two in the lower band and twenty-eight in the upper. They include 2130969666
     * to 2130969671, then skip 2130969672 (which styleableLowZ1 holds) before 2130969673 and
     * 2130969674.
     */
    public static final int[] styleableD8 = {
        16842927,
        16843072,
        2130968704,
        2130968795,
        2130968796,
        2130968860,
        2130968861,
        2130968862,
        2130968863,
        2130968864,
        2130968865,
        2130969253,
        2130969254,
        2130969300,
        2130969325,
        2130969371,
        2130969372,
        2130969422,
        2130969532,
        2130969534,
        2130969535,
        2130969662,
        2130969666,
        2130969667,
        2130969668,
        2130969669,
        2130969670,
        2130969671,
        2130969673,
        2130969674
    };

    /**
     * Seven lower-band values and one upper-band value, 2130968653, which also appears in
     * styleableR, styleableV, styleableLowF6 and styleableJ8.
     */
    public static final int[] styleableE8 = {
        16842804,
        16842904,
        16842965,
        16842998,
        16843071,
        16843072,
        16843087,
        2130968653
    };

    public static final int[] styleableF8 = {
        16843552,
        16843553,
        16843554,
        16843555,
        16843556,
        16843557,
        16843558,
        16843559,
        16843560,
        16843770,
        16843840,
        2130969697
    };

    public static final int[] styleableG8 = {
        16842960,
        2130968641,
        2130968853,
        2130968854,
        2130968948,
        2130969160,
        2130969361,
        2130969407,
        2130969508,
        2130969698,
        2130969700
    };

    public static final int[] styleableH8 = {
        2130968857,
        2130969449,
        2130969450,
        2130969451,
        2130969452
    };

    /**
     * Begins with 16842752, the smallest value in any of these arrays.
     */
    public static final int[] styleableI8 = {
        16842752,
        16842970,
        2130969393,
        2130969396,
        2130969642
    };

    /**
     * Its last two values, 2130968653 and 2130968654, also sit side by side in styleableLowP2,
     * styleableZ2 and styleableLowF6.
     */
    public static final int[] styleableJ8 = {
        16842964,
        2130968653,
        2130968654
    };

    /**
     * The single value 16842948 is the first entry of styleableLowC2, styleableLowD2,
     * styleableLowF2, styleableM2 and styleableL5.
     */
    public static final int[] styleableK8 = {
        16842948
    };

    /**
     * Three lower-band values, ending with the adjacent 16842994 and 16842995.
     */
    public static final int[] styleableL8 = {
        16842960,
        16842994,
        16842995
    };
}
