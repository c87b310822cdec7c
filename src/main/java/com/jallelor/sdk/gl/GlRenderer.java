/*
 * Draws textures with OpenGL ES 2.0 using a four-vertex quad whose vertex and texture-coordinate
 * buffers live in static fields shared by every instance. Nearly every operation goes through
 * dispatch, which picks a branch from the sum of its code and check arguments; the third argument
 * never changes the choice. The constructor builds the direct float buffers and, while the shared
 * program id is zero, gets an id from ProgramLoader. render draws an external texture into a Step
 * target sized to the frame and passes an int from RenderTarget to the subclass's onFrame, while
 * drawWithTextures binds a list of 2D textures and a point array to a caller's program. release
 * clears the shared state, so the next constructor or render rebuilds it.
 */
package com.jallelor.sdk.gl;

import android.opengl.GLES20;
import android.util.Size;

import androidx.annotation.CallSuper;

import com.jallelor.sdk.gl2.DisplayMode;
import com.jallelor.sdk.gl2.Step;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Subclasses supply onFrame; all other state except textureUnit is static, so every instance
 * shares one program, one surface and one set of buffers.
 */
public abstract class GlRenderer {
    /**
     * Direct, native-order buffer of the eight defaultVertices floats, built by dispatch case 3;
     * render uses it for positions and drawWithTextures uses it through setupProgram.
     */
    private static FloatBuffer vertexBuffer;
    /**
     * Direct buffer of defaultTexCoords, built by case 8; in the shown code only setupProgram
     * reads it, so render's rebuild checks skip it.
     */
    private static FloatBuffer textureBuffer;
    /**
     * Holds the constructor's vertexCoords array, built by case 6; render feeds it to the
     * texture-coordinate attribute, so it decides which texel each quad corner samples.
     */
    private static FloatBuffer flippedBuffer;
    /**
     * Captured only by a constructor that finds flippedBuffer null; release does not clear it, so
     * a later rebuild in render reuses the last captured array.
     */
    private static float[] vertexCoords;
    /**
     * Render target reused by render while its width and height match the frame; null before the
     * first render and after release, and getSurfaceWidth and getSurfaceHeight fall back to
     * surfaceSize while it is null.
     */
    private static Step currentSurface;
    /**
     * Four clip-space corners in triangle-strip order: (1,-1), (-1,-1), (1,1), (-1,1); drawn with
     * GL_TRIANGLE_STRIP they form two triangles covering the whole -1..1 square.
     */
    private static float[] defaultVertices = new float[]{1.0F, -1.0F, -1.0F, -1.0F, 1.0F, 1.0F, -1.0F, 1.0F};
    /**
     * Texture coordinates in the same corner order, so corner (1,-1) samples (1,0) and corner
     * (-1,1) samples (0,1), mapping the quad onto the texture without mirroring.
     */
    private static float[] defaultTexCoords = new float[]{1.0F, 0.0F, 0.0F, 0.0F, 1.0F, 1.0F, 0.0F, 1.0F};
    /**
     * Zero means no program; the constructor only asks ProgramLoader for one while this is zero,
     * and isReady needs it to be zero.
     */
    private static int programId = 0;
    /**
     * Fallback size set by setViewport; it starts at 0x0, so the size getters report 0 until
     * setViewport runs or a surface exists.
     */
    private static Size surfaceSize = new Size(0, 0);
    /**
     * Per-instance value written to the first uniform in drawTextures; render adds one per frame
     * and onCleanup puts it back to 0.
     */
    private int textureUnit = 0;

    /**
     * Fills in whichever shared buffers are null and creates the shared program if none exists, so
     * only the first instance after a release does the work and later instances reuse it.
     */
    public GlRenderer(float[] vertexCoords) {
        // Sum -326850311 + 326850314 = 3 selects initDefaultBuffer.
        if (vertexBuffer == null) {
            dispatch(new Object[0], -326850311, 326850314, (int) System.currentTimeMillis());
        }
        // Sum 813704050 - 813704042 = 8 selects the texture-coordinate buffer branch.
        if (textureBuffer == null) {
            dispatch(new Object[0], 813704050, -813704042, (int) System.currentTimeMillis());
        }
        if (flippedBuffer == null) {
            // The static field must be set before case 6 runs because that branch reads it; a null
            // array here makes the allocation throw a NullPointerException on its length. Sum
            // -1335465081 + 1335465087 = 6.
            GlRenderer.vertexCoords = vertexCoords;
            dispatch(new Object[0], -1335465081, 1335465087, (int) System.currentTimeMillis());
        }
        // Skipped while a program id is held, so repeated construction does not create a second
        // program.
        if (programId == 0) {
            Object[] args = new Object[2];
            // Builds a 150-character string: one character comes from XORing two constants and
            // every other one is an earlier character XORed with a constant, so the order of the
            // assignments matters because each line reads a value set before it.
            char[] chars = new char[150];
            chars[27] = (char) (0x4999 ^ 0x49ed);
            chars[70] = (char) (chars[27] ^ 0x1b);
            chars[13] = (char) (chars[27] ^ 0x40);
            chars[114] = (char) (chars[27] ^ 0);
            chars[118] = (char) (chars[27] ^ 0x4f);
            chars[119] = (char) (chars[13] ^ 0x3e);
            chars[29] = (char) (chars[13] ^ 0x46);
            chars[78] = (char) (chars[118] ^ 0x54);
            chars[10] = (char) (chars[13] ^ 0x42);
            chars[106] = (char) (chars[27] ^ 0x54);
            chars[44] = (char) (chars[78] ^ 0x17);
            chars[104] = (char) (chars[10] ^ 0x19);
            chars[72] = (char) (chars[10] ^ 4);
            chars[46] = (char) (chars[13] ^ 0x5b);
            chars[51] = (char) (chars[10] ^ 0x7c);
            chars[37] = (char) (chars[72] ^ 0x17);
            chars[55] = (char) (chars[27] ^ 6);
            chars[146] = (char) (chars[104] ^ 0x16);
            chars[97] = (char) (chars[13] ^ 0x6b);
            chars[50] = (char) (chars[10] ^ 0x4d);
            chars[16] = (char) (chars[119] ^ 0x5a);
            chars[140] = (char) (chars[114] ^ 0x1b);
            chars[54] = (char) (chars[55] ^ 0x13);
            chars[23] = (char) (chars[27] ^ 0x1a);
            chars[62] = (char) (chars[70] ^ 0xa);
            chars[25] = (char) (chars[104] ^ 0x65);
            chars[68] = (char) (chars[119] ^ 0x72);
            chars[120] = (char) (chars[70] ^ 0x4f);
            chars[93] = (char) (chars[55] ^ 0x52);
            chars[141] = (char) (chars[93] ^ 0x4f);
            chars[149] = (char) (chars[16] ^ 0x2d);
            chars[17] = (char) (chars[37] ^ 0xa);
            chars[99] = (char) (chars[55] ^ 0x1d);
            chars[0] = (char) (chars[141] ^ 0xe);
            chars[33] = (char) (chars[37] ^ 0x11);
            chars[90] = (char) (chars[13] ^ 0x3e);
            chars[22] = (char) (chars[44] ^ 0x17);
            chars[87] = (char) (chars[44] ^ 0x51);
            chars[39] = (char) (chars[62] ^ 0x51);
            chars[52] = (char) (chars[90] ^ 0);
            chars[1] = (char) (chars[22] ^ 0x1b);
            chars[135] = (char) (chars[55] ^ 4);
            chars[71] = (char) (chars[22] ^ 0);
            chars[129] = (char) (chars[52] ^ 0x65);
            chars[38] = (char) (chars[149] ^ 0x1e);
            chars[117] = (char) (chars[46] ^ 1);
            chars[137] = (char) (chars[0] ^ 4);
            chars[138] = (char) (chars[17] ^ 0x17);
            chars[56] = (char) (chars[137] ^ 0x1c);
            chars[9] = (char) (chars[37] ^ 0x45);
            chars[35] = (char) (chars[106] ^ 0);
            chars[8] = (char) (chars[72] ^ 0x17);
            chars[73] = (char) (chars[17] ^ 0xb);
            chars[47] = (char) (chars[99] ^ 0);
            chars[83] = (char) (chars[99] ^ 0xe);
            chars[86] = (char) (chars[51] ^ 0x22);
            chars[64] = (char) (chars[29] ^ 0x40);
            chars[123] = (char) (chars[129] ^ 0x4f);
            chars[124] = (char) (chars[68] ^ 0xc);
            chars[18] = (char) (chars[90] ^ 0x79);
            chars[42] = (char) (chars[70] ^ 0x3b);
            chars[96] = (char) (chars[90] ^ 0x66);
            chars[134] = (char) (chars[0] ^ 0x41);
            chars[116] = (char) (chars[78] ^ 0);
            chars[148] = (char) (chars[9] ^ 0x2a);
            chars[24] = (char) (chars[1] ^ 0x4f);
            chars[112] = (char) (chars[134] ^ 0x53);
            chars[101] = (char) (chars[104] ^ 6);
            chars[126] = (char) (chars[101] ^ 0x11);
            chars[57] = (char) (chars[126] ^ 0x11);
            chars[147] = (char) (chars[1] ^ 0x4f);
            chars[21] = (char) (chars[101] ^ 0);
            chars[12] = (char) (chars[112] ^ 0x10);
            chars[82] = (char) (chars[47] ^ 2);
            chars[142] = (char) (chars[116] ^ 0x1d);
            chars[139] = (char) (chars[1] ^ 0x37);
            chars[36] = (char) (chars[148] ^ 0x7c);
            chars[65] = (char) (chars[33] ^ 0x54);
            chars[89] = (char) (chars[129] ^ 0x14);
            chars[95] = (char) (chars[96] ^ 0xb);
            chars[5] = (char) (chars[124] ^ 0x16);
            chars[34] = (char) (chars[38] ^ 6);
            chars[80] = (char) (chars[89] ^ 0x1f);
            chars[132] = (char) (chars[80] ^ 0x44);
            chars[40] = (char) (chars[132] ^ 0);
            chars[127] = (char) (chars[18] ^ 0x30);
            chars[133] = (char) (chars[36] ^ 0x4b);
            chars[121] = (char) (chars[146] ^ 0x59);
            chars[43] = (char) (chars[68] ^ 0x1d);
            chars[66] = (char) (chars[50] ^ 0x4f);
            chars[122] = (char) (chars[1] ^ 0x54);
            chars[15] = (char) (chars[72] ^ 4);
            chars[6] = (char) (chars[121] ^ 0x55);
            chars[92] = (char) (chars[78] ^ 0x4f);
            chars[31] = (char) (chars[27] ^ 0x16);
            chars[109] = (char) (chars[31] ^ 0x14);
            chars[79] = (char) (chars[66] ^ 0x1d);
            chars[102] = (char) (chars[109] ^ 2);
            chars[98] = (char) (chars[134] ^ 0x70);
            chars[111] = (char) (chars[24] ^ 0x54);
            chars[4] = (char) (chars[118] ^ 0x52);
            chars[81] = (char) (chars[114] ^ 0x54);
            chars[85] = (char) (chars[122] ^ 0x4e);
            chars[130] = (char) (chars[101] ^ 0x1b);
            chars[32] = (char) (chars[117] ^ 0x1b);
            chars[145] = (char) (chars[78] ^ 0x17);
            chars[75] = (char) (chars[38] ^ 0x69);
            chars[105] = (char) (chars[27] ^ 0x1a);
            chars[30] = (char) (chars[57] ^ 0);
            chars[103] = (char) (chars[105] ^ 7);
            chars[77] = (char) (chars[33] ^ 2);
            chars[108] = (char) (chars[129] ^ 0x4f);
            chars[110] = (char) (chars[24] ^ 0x6b);
            chars[20] = (char) (chars[51] ^ 0x7e);
            chars[7] = (char) (chars[142] ^ 6);
            chars[26] = (char) (chars[99] ^ 0xe);
            chars[84] = (char) (chars[56] ^ 0x10);
            chars[128] = (char) (chars[122] ^ 0x4f);
            chars[107] = (char) (chars[37] ^ 0x58);
            chars[63] = (char) (chars[106] ^ 0x43);
            chars[61] = (char) (chars[13] ^ 0x42);
            chars[2] = (char) (chars[25] ^ 0x7e);
            chars[28] = (char) (chars[64] ^ 0x46);
            chars[113] = (char) (chars[64] ^ 0x5b);
            chars[49] = (char) (chars[85] ^ 0xa);
            chars[100] = (char) (chars[119] ^ 0x79);
            chars[41] = (char) (chars[108] ^ 0x56);
            chars[74] = (char) (chars[82] ^ 0x56);
            chars[88] = (char) (chars[36] ^ 0x56);
            chars[59] = (char) (chars[149] ^ 0x1a);
            chars[19] = (char) (chars[93] ^ 0x49);
            chars[144] = (char) (chars[20] ^ 0x5a);
            chars[131] = (char) (chars[149] ^ 0x19);
            chars[60] = (char) (chars[114] ^ 0x54);
            chars[48] = (char) (chars[74] ^ 0x49);
            chars[45] = (char) (chars[107] ^ 0x7e);
            chars[136] = (char) (chars[27] ^ 0x20);
            chars[69] = (char) (chars[104] ^ 0x2c);
            chars[143] = (char) (chars[22] ^ 0xb);
            chars[58] = (char) (chars[27] ^ 0x1a);
            chars[91] = (char) (chars[124] ^ 0x54);
            chars[3] = (char) (chars[36] ^ 4);
            chars[125] = (char) (chars[13] ^ 0x51);
            chars[115] = (char) (chars[123] ^ 0x49);
            chars[76] = (char) (chars[17] ^ 0x65);
            chars[11] = (char) (chars[98] ^ 0x35);
            chars[14] = (char) (chars[66] ^ 0x54);
            chars[67] = (char) (chars[93] ^ 0x45);
            chars[94] = (char) (chars[51] ^ 0x2a);
            chars[53] = (char) (chars[66] ^ 2);
            // Interned and passed to ProgramLoader as the first of two strings.
            args[0] = new String(chars).intern();
            // Second string, 217 characters, built the same way from its own seed character and
            // placed in args[1].
            char[] otherChars = new char[217];
            otherChars[16] = (char) (0x53b7 ^ 0x53e4);
            otherChars[40] = (char) (otherChars[16] ^ 0x36);
            otherChars[44] = (char) (otherChars[40] ^ 0x17);
            otherChars[171] = (char) (otherChars[16] ^ 0xc);
            otherChars[155] = (char) (otherChars[44] ^ 0x52);
            otherChars[187] = (char) (otherChars[40] ^ 0x11);
            otherChars[140] = (char) (otherChars[44] ^ 0x31);
            otherChars[192] = (char) (otherChars[140] ^ 7);
            otherChars[152] = (char) (otherChars[16] ^ 0x3c);
            otherChars[69] = (char) (otherChars[140] ^ 0x37);
            otherChars[58] = (char) (otherChars[152] ^ 0xa);
            otherChars[115] = (char) (otherChars[187] ^ 0x1b);
            otherChars[129] = (char) (otherChars[140] ^ 0x26);
            otherChars[136] = (char) (otherChars[155] ^ 0x73);
            otherChars[103] = (char) (otherChars[115] ^ 0x17);
            otherChars[212] = (char) (otherChars[140] ^ 0x27);
            otherChars[50] = (char) (otherChars[192] ^ 0x27);
            otherChars[95] = (char) (otherChars[58] ^ 0x45);
            otherChars[193] = (char) (otherChars[58] ^ 0x4d);
            otherChars[23] = (char) (otherChars[58] ^ 8);
            otherChars[200] = (char) (otherChars[44] ^ 0x17);
            otherChars[66] = (char) (otherChars[136] ^ 0x3f);
            otherChars[25] = (char) (otherChars[140] ^ 0x24);
            otherChars[164] = (char) (otherChars[25] ^ 0x6d);
            otherChars[15] = (char) (otherChars[58] ^ 0x20);
            otherChars[160] = (char) (otherChars[140] ^ 0x6b);
            otherChars[104] = (char) (otherChars[16] ^ 0x10);
            otherChars[29] = (char) (otherChars[50] ^ 0x1b);
            otherChars[32] = (char) (otherChars[23] ^ 0x1f);
            otherChars[108] = (char) (otherChars[193] ^ 0x4c);
            otherChars[161] = (char) (otherChars[136] ^ 0x7a);
            otherChars[135] = (char) (otherChars[193] ^ 0x6d);
            otherChars[47] = (char) (otherChars[32] ^ 2);
            otherChars[186] = (char) (otherChars[29] ^ 0);
            otherChars[46] = (char) (otherChars[69] ^ 0x7e);
            otherChars[28] = (char) (otherChars[66] ^ 9);
            otherChars[146] = (char) (otherChars[152] ^ 3);
            otherChars[145] = (char) (otherChars[161] ^ 0x4c);
            otherChars[122] = (char) (otherChars[192] ^ 0x34);
            otherChars[203] = (char) (otherChars[103] ^ 0x54);
            otherChars[73] = (char) (otherChars[50] ^ 0x15);
            otherChars[147] = (char) (otherChars[104] ^ 0x73);
            otherChars[10] = (char) (otherChars[152] ^ 0x4f);
            otherChars[112] = (char) (otherChars[129] ^ 0xb);
            otherChars[118] = (char) (otherChars[66] ^ 0x4c);
            otherChars[38] = (char) (otherChars[147] ^ 0x10);
            otherChars[173] = (char) (otherChars[28] ^ 0x17);
            otherChars[142] = (char) (otherChars[193] ^ 0x49);
            otherChars[9] = (char) (otherChars[108] ^ 0xa);
            otherChars[96] = (char) (otherChars[129] ^ 0x45);
            otherChars[54] = (char) (otherChars[38] ^ 0x4f);
            otherChars[51] = (char) (otherChars[50] ^ 0xa);
            otherChars[87] = (char) (otherChars[161] ^ 9);
            otherChars[120] = (char) (otherChars[15] ^ 0x24);
            otherChars[21] = (char) (otherChars[66] ^ 0x33);
            otherChars[100] = (char) (otherChars[147] ^ 0x10);
            otherChars[172] = (char) (otherChars[23] ^ 0x2b);
            otherChars[59] = (char) (otherChars[23] ^ 9);
            otherChars[11] = (char) (otherChars[95] ^ 0x67);
            otherChars[202] = (char) (otherChars[69] ^ 0x44);
            otherChars[26] = (char) (otherChars[104] ^ 0x26);
            otherChars[163] = (char) (otherChars[140] ^ 0x38);
            otherChars[99] = (char) (otherChars[16] ^ 0x73);
            otherChars[162] = (char) (otherChars[29] ^ 0x58);
            otherChars[165] = (char) (otherChars[40] ^ 0x45);
            otherChars[156] = (char) (otherChars[38] ^ 0x4d);
            otherChars[150] = (char) (otherChars[95] ^ 0x2a);
            otherChars[61] = (char) (otherChars[142] ^ 0x14);
            otherChars[65] = (char) (otherChars[165] ^ 0x46);
            otherChars[178] = (char) (otherChars[32] ^ 0x1e);
            otherChars[13] = (char) (otherChars[171] ^ 0);
            otherChars[180] = (char) (otherChars[65] ^ 0x14);
            otherChars[60] = (char) (otherChars[50] ^ 0xa);
            otherChars[55] = (char) (otherChars[108] ^ 0xa);
            otherChars[157] = (char) (otherChars[200] ^ 4);
            otherChars[76] = (char) (otherChars[145] ^ 0x1c);
            otherChars[22] = (char) (otherChars[66] ^ 5);
            otherChars[42] = (char) (otherChars[59] ^ 0x11);
            otherChars[174] = (char) (otherChars[96] ^ 0x41);
            otherChars[8] = (char) (otherChars[161] ^ 0x46);
            otherChars[167] = (char) (otherChars[66] ^ 0x4c);
            otherChars[93] = (char) (otherChars[16] ^ 0x73);
            otherChars[181] = (char) (otherChars[38] ^ 0);
            otherChars[34] = (char) (otherChars[118] ^ 0x41);
            otherChars[214] = (char) (otherChars[15] ^ 0x7e);
            otherChars[6] = (char) (otherChars[180] ^ 1);
            otherChars[84] = (char) (otherChars[155] ^ 0x12);
            otherChars[216] = (char) (otherChars[8] ^ 0x12);
            otherChars[12] = (char) (otherChars[152] ^ 0x23);
            otherChars[92] = (char) (otherChars[161] ^ 9);
            otherChars[198] = (char) (otherChars[47] ^ 0x1e);
            otherChars[85] = (char) (otherChars[54] ^ 0x4f);
            otherChars[205] = (char) (otherChars[118] ^ 0x54);
            otherChars[199] = (char) (otherChars[69] ^ 0x1a);
            otherChars[107] = (char) (otherChars[34] ^ 0x13);
            otherChars[1] = (char) (otherChars[108] ^ 1);
            otherChars[35] = (char) (otherChars[42] ^ 0x19);
            otherChars[33] = (char) (otherChars[38] ^ 0x4e);
            otherChars[90] = (char) (otherChars[10] ^ 0);
            otherChars[57] = (char) (otherChars[135] ^ 0x28);
            otherChars[81] = (char) (otherChars[26] ^ 0x13);
            otherChars[102] = (char) (otherChars[186] ^ 0x1d);
            otherChars[19] = (char) (otherChars[10] ^ 0x67);
            otherChars[56] = (char) (otherChars[73] ^ 0x56);
            otherChars[67] = (char) (otherChars[164] ^ 0x65);
            otherChars[177] = (char) (otherChars[187] ^ 0x1b);
            otherChars[53] = (char) (otherChars[93] ^ 0x49);
            otherChars[111] = (char) (otherChars[167] ^ 0x55);
            otherChars[168] = (char) (otherChars[180] ^ 0x52);
            otherChars[75] = (char) (otherChars[56] ^ 0x52);
            otherChars[7] = (char) (otherChars[181] ^ 0x49);
            otherChars[24] = (char) (otherChars[54] ^ 0xe);
            otherChars[130] = (char) (otherChars[167] ^ 0x52);
            otherChars[169] = (char) (otherChars[40] ^ 2);
            otherChars[88] = (char) (otherChars[46] ^ 0x2a);
            otherChars[137] = (char) (otherChars[92] ^ 0);
            otherChars[78] = (char) (otherChars[115] ^ 1);
            otherChars[74] = (char) (otherChars[35] ^ 0xd);
            otherChars[191] = (char) (otherChars[61] ^ 0x47);
            otherChars[117] = (char) (otherChars[103] ^ 0x15);
            otherChars[176] = (char) (otherChars[88] ^ 0x63);
            otherChars[158] = (char) (otherChars[171] ^ 0x36);
            otherChars[188] = (char) (otherChars[44] ^ 7);
            otherChars[80] = (char) (otherChars[115] ^ 0x4f);
            otherChars[91] = (char) (otherChars[57] ^ 0x4d);
            otherChars[210] = (char) (otherChars[53] ^ 6);
            otherChars[151] = (char) (otherChars[40] ^ 0x13);
            otherChars[126] = (char) (otherChars[202] ^ 0x75);
            otherChars[17] = (char) (otherChars[146] ^ 0x33);
            otherChars[194] = (char) (otherChars[8] ^ 6);
            otherChars[207] = (char) (otherChars[87] ^ 0x58);
            otherChars[215] = (char) (otherChars[203] ^ 0x26);
            otherChars[86] = (char) (otherChars[54] ^ 0x4f);
            otherChars[185] = (char) (otherChars[8] ^ 0xa);
            otherChars[132] = (char) (otherChars[35] ^ 0xd);
            otherChars[182] = (char) (otherChars[16] ^ 0x6e);
            otherChars[153] = (char) (otherChars[7] ^ 0);
            otherChars[97] = (char) (otherChars[60] ^ 0x49);
            otherChars[30] = (char) (otherChars[16] ^ 0x27);
            otherChars[148] = (char) (otherChars[15] ^ 0x7e);
            otherChars[134] = (char) (otherChars[111] ^ 0x3a);
            otherChars[45] = (char) (otherChars[58] ^ 0);
            otherChars[31] = (char) (otherChars[122] ^ 0x15);
            otherChars[209] = (char) (otherChars[212] ^ 0xb);
            otherChars[83] = (char) (otherChars[169] ^ 4);
            otherChars[184] = (char) (otherChars[80] ^ 0x54);
            otherChars[131] = (char) (otherChars[56] ^ 0x4e);
            otherChars[106] = (char) (otherChars[65] ^ 9);
            otherChars[62] = (char) (otherChars[34] ^ 0xc);
            otherChars[144] = (char) (otherChars[153] ^ 7);
            otherChars[101] = (char) (otherChars[212] ^ 0x10);
            otherChars[170] = (char) (otherChars[187] ^ 0x18);
            otherChars[63] = (char) (otherChars[107] ^ 2);
            otherChars[127] = (char) (otherChars[118] ^ 0x58);
            otherChars[141] = (char) (otherChars[81] ^ 0x1e);
            otherChars[175] = (char) (otherChars[200] ^ 2);
            otherChars[159] = (char) (otherChars[178] ^ 2);
            otherChars[138] = (char) (otherChars[1] ^ 0x45);
            otherChars[18] = (char) (otherChars[186] ^ 0x3d);
            otherChars[68] = (char) (otherChars[108] ^ 5);
            otherChars[133] = (char) (otherChars[127] ^ 0x14);
            otherChars[49] = (char) (otherChars[86] ^ 0x45);
            otherChars[77] = (char) (otherChars[180] ^ 0x1b);
            otherChars[201] = (char) (otherChars[55] ^ 2);
            otherChars[89] = (char) (otherChars[96] ^ 0);
            otherChars[110] = (char) (otherChars[31] ^ 0x6f);
            otherChars[3] = (char) (otherChars[191] ^ 0x46);
            otherChars[190] = (char) (otherChars[112] ^ 0xb);
            otherChars[113] = (char) (otherChars[210] ^ 6);
            otherChars[5] = (char) (otherChars[95] ^ 0x4e);
            otherChars[27] = (char) (otherChars[178] ^ 0x33);
            otherChars[183] = (char) (otherChars[144] ^ 0x4e);
            otherChars[197] = (char) (otherChars[17] ^ 0x3e);
            otherChars[64] = (char) (otherChars[23] ^ 0x4d);
            otherChars[0] = (char) (otherChars[101] ^ 0x57);
            otherChars[94] = (char) (otherChars[147] ^ 0x10);
            otherChars[211] = (char) (otherChars[176] ^ 0x31);
            otherChars[98] = (char) (otherChars[80] ^ 0);
            otherChars[36] = (char) (otherChars[186] ^ 0x58);
            otherChars[124] = (char) (otherChars[0] ^ 0x46);
            otherChars[43] = (char) (otherChars[182] ^ 0x54);
            otherChars[125] = (char) (otherChars[110] ^ 0x78);
            otherChars[41] = (char) (otherChars[23] ^ 0x1c);
            otherChars[2] = (char) (otherChars[127] ^ 0);
            otherChars[213] = (char) (otherChars[127] ^ 0x51);
            otherChars[128] = (char) (otherChars[187] ^ 0);
            otherChars[143] = (char) (otherChars[211] ^ 0x1c);
            otherChars[116] = (char) (otherChars[59] ^ 0x16);
            otherChars[4] = (char) (otherChars[199] ^ 0xb);
            otherChars[196] = (char) (otherChars[207] ^ 0x10);
            otherChars[109] = (char) (otherChars[144] ^ 0x55);
            otherChars[195] = (char) (otherChars[29] ^ 0x3b);
            otherChars[119] = (char) (otherChars[54] ^ 0x1c);
            otherChars[14] = (char) (otherChars[38] ^ 0x6f);
            otherChars[208] = (char) (otherChars[54] ^ 0x2c);
            otherChars[114] = (char) (otherChars[138] ^ 0x46);
            otherChars[139] = (char) (otherChars[140] ^ 0x2a);
            otherChars[37] = (char) (otherChars[197] ^ 0x5b);
            otherChars[72] = (char) (otherChars[43] ^ 0x63);
            otherChars[82] = (char) (otherChars[92] ^ 0x45);
            otherChars[123] = (char) (otherChars[168] ^ 0x4c);
            otherChars[39] = (char) (otherChars[95] ^ 0x52);
            otherChars[189] = (char) (otherChars[93] ^ 0x52);
            otherChars[71] = (char) (otherChars[130] ^ 0x78);
            otherChars[204] = (char) (otherChars[126] ^ 0x65);
            otherChars[48] = (char) (otherChars[151] ^ 4);
            otherChars[79] = (char) (otherChars[198] ^ 9);
            otherChars[20] = (char) (otherChars[115] ^ 0x23);
            otherChars[149] = (char) (otherChars[95] ^ 0x2a);
            otherChars[105] = (char) (otherChars[186] ^ 0x17);
            otherChars[166] = (char) (otherChars[169] ^ 0x47);
            otherChars[70] = (char) (otherChars[59] ^ 0x5f);
            otherChars[206] = (char) (otherChars[21] ^ 0x3a);
            otherChars[179] = (char) (otherChars[72] ^ 0x65);
            otherChars[154] = (char) (otherChars[21] ^ 0x3b);
            otherChars[52] = (char) (otherChars[145] ^ 0x16);
            otherChars[121] = (char) (otherChars[105] ^ 2);
            args[1] = new String(otherChars).intern();
            // The result must be an Integer or the cast throws; it becomes the one program id
            // shared by every instance until release deletes it.
            programId = ((Integer) ProgramLoader.dispatch(args, 1599410134, -1599410130, (int) System.currentTimeMillis())).intValue();
        }
    }

    /**
     * The sum of the two codes is 0, which no case matches, so the default branch stores a new
     * Size; passing width as the third argument has no effect on the choice.
     */
    public static void setViewport(int width, int height) {
        dispatch(new Object[]{width, height}, 557626001, -557626001, width);
    }

    // Runs the operation selected by the two codes.
    public static Object dispatch(Object[] args, int code, int check, int noise) {
        // These helpers feed the switch expression; mask works out to ~code & check.
        int notCode = ~code;
        int mask = ~(code | ~check);
        // Reduces to code + check: using mask = ~code & check, the three 521-weighted and
        // -1042-weighted terms collapse to 521·(code & ~check) - 521·(~code & check) = 521·code -
        // 521·check, and adding -520·code + 522·check leaves code + check. Because noise cancels
        // out, any value there selects the same case. For example, initVertexBuffer passes
        // -326850311 and 326850314, giving 3. Overflow wraps the same way on both sides, so the
        // sum is still exact modulo 2^32.
        switch (code * -520 + check * 522 + ~(notCode | check | noise) * 521 + mask * -1042 + (mask | ~(check | (~noise | notCode))) * 521) {
            // Case 1 comes from drawWithTextures and expects the renderer, program, texture ids
            // and points in args.
            case 1:
                return setupProgram(args);
            // Case 2 comes from onCleanup; args[0] must be a GlRenderer or the cast throws.
            case 2:
                ((GlRenderer) args[0]).textureUnit = 0;
                return null;
            case 3:
                return initDefaultBuffer(args);
            case 4:
                return getSurfaceWidth(args);
            case 5:
                return getSurfaceHeight(args);
            case 6:
                // Byte size is float count times four (length << 2), so an 8-float array gets 32
                // bytes; native byte order is used because GL reads the memory directly.
                flippedBuffer = ByteBuffer.allocateDirect(vertexCoords.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
                // put leaves the position at the end of the data, so the next line rewinds it to
                // 0; without the rewind glVertexAttribPointer would start reading past the data.
                flippedBuffer.put(vertexCoords);
                ((Buffer) flippedBuffer).position(0);
                return null;
            case 7:
                // TRUE only when both conditions hold, which happens before any constructor or
                // render has run and again right after release.
                if (programId == 0 && currentSurface == null) {
                    return Boolean.TRUE;
                }
                return Boolean.FALSE;
            case 8:
                // Same allocation pattern as case 6, using the eight default texture coordinates.
                textureBuffer = ByteBuffer.allocateDirect(defaultTexCoords.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
                textureBuffer.put(defaultTexCoords);
                ((Buffer) textureBuffer).position(0);
                return null;
            case 9:
                return drawTextures(args);
            // Reached for any sum outside 1 to 9; setViewport's sum of 0 lands here, and args[0]
            // and args[1] must both be Numbers.
            default:
                int width = ((Number) args[0]).intValue();
                int height = ((Number) args[1]).intValue();
                surfaceSize = new Size(width, height);
                return null;
        }
    }

    /**
     * Sum -716771738 + 716771739 = 1 routes to setupProgram, which adds the shared buffers before
     * drawing.
     */
    public final void drawWithTextures(int program, int[] textures, int[][] points) {
        dispatch(new Object[]{this, program, textures, points}, -716771738, 716771739, program);
    }

    /**
     * Sum 6 rebuilds flippedBuffer from the static vertexCoords, which must already be set or the
     * allocation throws.
     */
    private static void initFlippedBuffer() {
        dispatch(new Object[0], -1335465081, 1335465087, (int) System.currentTimeMillis());
    }

    /**
     * Sum -1201071495 + 1201071499 = 4 selects getSurfaceWidth, so this returns the current
     * surface's width, or surfaceSize's width when no surface exists.
     */
    public static int getProgramId() {
        return ((Integer) dispatch(new Object[0], -1201071495, 1201071499, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Sum 1102930654 - 1102930649 = 5 selects getSurfaceHeight, so this returns the current
     * surface's height, or surfaceSize's height when no surface exists.
     */
    public static int getTextureId() {
        return ((Integer) dispatch(new Object[0], 1102930654, -1102930649, (int) System.currentTimeMillis())).intValue();
    }

    /**
     * Sum 8 rebuilds textureBuffer from defaultTexCoords.
     */
    private static void initTexCoordBuffer() {
        dispatch(new Object[0], 813704050, -813704042, (int) System.currentTimeMillis());
    }

    /**
     * Sum 3 rebuilds vertexBuffer from defaultVertices.
     */
    private static void initVertexBuffer() {
        dispatch(new Object[0], -326850311, 326850314, (int) System.currentTimeMillis());
    }

    /**
     * Sum -773024851 + 773024858 = 7; see case 7 for when it is true.
     */
    public static boolean isReady() {
        return ((Boolean) dispatch(new Object[0], -773024851, 773024858, (int) System.currentTimeMillis())).booleanValue();
    }

    /**
     * Unpacks the four arguments from drawWithTextures, makes sure both shared buffers exist (they
     * may be null after release), then calls case 9 with the buffers inserted between the program
     * and the textures, which is the order drawTextures unpacks.
     */
    private static Object setupProgram(Object[] args) {
        GlRenderer glRenderer = (GlRenderer) args[0];
        int program = ((Number) args[1]).intValue();
        int[] textures = (int[]) args[2];
        int[][] points = (int[][]) args[3];
        if (vertexBuffer == null) {
            dispatch(new Object[0], -326850311, 326850314, (int) System.currentTimeMillis());
        }
        if (textureBuffer == null) {
            dispatch(new Object[0], 813704050, -813704042, (int) System.currentTimeMillis());
        }
        // Sum -675876917 + 675876926 = 9 selects drawTextures.
        dispatch(new Object[]{glRenderer, program, vertexBuffer, textureBuffer, textures, points}, -675876917, 675876926, program);
        return null;
    }

    /**
     * Ignores args; allocates 8 floats × 4 = 32 bytes and copies the default corners.
     */
    private static Object initDefaultBuffer(Object[] args) {
        vertexBuffer = ByteBuffer.allocateDirect(defaultVertices.length << 2).order(ByteOrder.nativeOrder()).asFloatBuffer();
        vertexBuffer.put(defaultVertices);
        ((Buffer) vertexBuffer).position(0);
        return null;
    }

    /**
     * With a surface, asks RenderTarget.dispatch with codes -72548735 and 72548736 and unboxes the
     * Integer it returns; with none, falls back to surfaceSize, which is 0 until setViewport runs.
     */
    private static Object getSurfaceWidth(Object[] args) {
        return currentSurface != null ? Integer.valueOf(((Integer) RenderTarget.dispatch(new Object[]{currentSurface}, -72548735, 72548736, System.identityHashCode(currentSurface))).intValue()) : Integer.valueOf(surfaceSize.getWidth());
    }

    /**
     * Mirrors getSurfaceWidth, using RenderTarget codes 1588858992 and -1588858990 and
     * surfaceSize's height.
     */
    private static Object getSurfaceHeight(Object[] args) {
        return currentSurface != null ? Integer.valueOf(((Integer) RenderTarget.dispatch(new Object[]{currentSurface}, 1588858992, -1588858990, System.identityHashCode(currentSurface))).intValue()) : Integer.valueOf(surfaceSize.getHeight());
    }

    /**
     * Expects args as renderer, program, vertex buffer, texture-coordinate buffer, texture ids and
     * points; a different order or type fails at these casts.
     */
    private static Object drawTextures(Object[] args) {
        GlRenderer glRenderer = (GlRenderer) args[0];
        int program = ((Number) args[1]).intValue();
        FloatBuffer vertices = (FloatBuffer) args[2];
        FloatBuffer texCoords = (FloatBuffer) args[3];
        int[] textures = (int[]) args[4];
        int[][] points = (int[][]) args[5];
        // The program must be linked and valid on the current GL context; every location lookup
        // below reads from it.
        GLES20.glUseProgram(program);
        // Writes this instance's textureUnit into a sampler uniform whose name comes from
        // frameUniformChars; because render increments textureUnit, the value grows until
        // onCleanup.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, new String(frameUniformChars((0x543590c1 ^ 0x8da5c2) - 5)).intern()), glRenderer.textureUnit);
        // Looks up the position attribute by a name from drawPositionChars and enables it before
        // pointing it at the vertex buffer.
        int positionLocation = GLES20.glGetAttribLocation(program, new String(drawPositionChars(2145404534 - 2129946108 - 75)).intern());
        GLES20.glEnableVertexAttribArray(positionLocation);
        // Two floats per vertex, GL_FLOAT (5126), not normalized, stride 8 = 2 floats × 4 bytes,
        // so the buffer must be tightly packed x,y pairs starting at position 0.
        GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, 8, vertices);
        // Texture-coordinate attribute, set up with the same layout as positions.
        int texCoordLocation = GLES20.glGetAttribLocation(program, new String(drawTexCoordChars(33 - 2146380695 ^ 0xc95bca92)).intern());
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, 5126, false, 8, texCoords);
        // Texture i is bound to unit GL_TEXTURE0 + i (33984 + i) as GL_TEXTURE_2D (3553), and the
        // uniform named by the prefix plus the decimal index is set to i; for example i = 3 binds
        // unit 33987 to the prefix followed by "3". An empty array binds nothing.
        for (int i = 0; i < textures.length; i++) {
            int uniformLocation = GLES20.glGetUniformLocation(program,
                    new String(textureUniformChars((0x7521696c ^ 0x2109fa8e) + 24)).intern().concat(String.valueOf(i)));
            GLES20.glActiveTexture(33984 + i);
            GLES20.glBindTexture(3553, textures[i]);
            GLES20.glUniform1i(uniformLocation, i);
        }
        // Each point is uploaded as (x, y, 1).
        float[] pointData = new float[points.length * 3];
        // Each inner array needs at least two entries or indexing throws; for example
        // {{10,20},{30,40}} gives pointData [10,20,1,30,40,1].
        for (int i = 0; i < points.length; i++) {
            int base = i * 3;
            int[] point = points[i];
            pointData[base] = point[0];
            pointData[base + 1] = point[1];
            pointData[base + 2] = 1.0F;
        }
        // The count is the number of points, not floats, so two points upload six floats as two
        // vec3 values; an empty points array uploads a count of 0.
        GLES20.glUniform3fv(GLES20.glGetUniformLocation(program, new String(pointsUniformChars((0x2366ca27 ^ 0x4598bc62) - 93)).intern()), points.length, FloatBuffer.wrap(pointData));
        return null;
    }

    /**
     * Deletes the shared program on the current GL context and clears every shared buffer and the
     * surface, which affects all instances; vertexCoords and textureUnit are left as they are.
     */
    public final synchronized void release() {
        GLES20.glDeleteProgram(programId);
        programId = 0;
        currentSurface = null;
        vertexBuffer = null;
        textureBuffer = null;
        flippedBuffer = null;
    }

    /**
     * Draws the external texture textureId as a full quad into a Step target of the given size,
     * then passes the target's int result to onFrame.
     */
    public final synchronized void render(int textureId, int width, int height, DisplayMode displayMode) {
        Step surface = currentSurface;
        // A new target is made when none exists or when the width or height differs, using the
        // same RenderTarget calls as the size getters; for example going from 1280x720 to
        // 1920x1080 creates Step(1920, 1080, displayMode). A change of displayMode alone at the
        // same size keeps the old target.
        if (surface == null
                || ((Integer) RenderTarget.dispatch(new Object[]{surface}, -72548735, 72548736, System.identityHashCode(surface))).intValue() != width
                || ((Integer) RenderTarget.dispatch(new Object[]{currentSurface}, 1588858992, -1588858990, System.identityHashCode(currentSurface))).intValue() != height) {
            currentSurface = new Step(width, height, displayMode);
        }
        // Uses the shared program id created by the constructor.
        GLES20.glUseProgram(programId);
        // Looks up the sampler uniform by the name from samplerUniformChars; it is set to unit 0
        // below to match the texture bound there.
        int glGetUniformLocation = GLES20.glGetUniformLocation(programId, new String(samplerUniformChars(1543603648 - 934613989 - 31)).intern());
        GLES20.glActiveTexture(33984);
        // Target 36197 is GL_TEXTURE_EXTERNAL_OES, so textureId must be an external texture, bound
        // on unit GL_TEXTURE0 (33984).
        GLES20.glBindTexture(36197, textureId);
        GLES20.glUniform1i(glGetUniformLocation, 0);
        int glGetAttribLocation = GLES20.glGetAttribLocation(programId, new String(positionAttribChars(-53 - 1410401422 ^ 0x95366c1f)).intern());
        GLES20.glEnableVertexAttribArray(glGetAttribLocation);
        // Rebuilt here because release may have cleared it; only the two buffers this draw reads
        // are checked.
        if (vertexBuffer == null) {
            dispatch(new Object[0], -326850311, 326850314, (int) System.currentTimeMillis());
        }
        // Positions come from the default corners, with the same 2-float, 8-byte-stride layout as
        // drawTextures.
        GLES20.glVertexAttribPointer(glGetAttribLocation, 2, 5126, false, 8, vertexBuffer);
        int glGetAttribLocation2 = GLES20.glGetAttribLocation(programId, new String(texCoordAttribChars(60556048 + 1113665251 - 4)).intern());
        GLES20.glEnableVertexAttribArray(glGetAttribLocation2);
        // Rebuilt from the last vertexCoords captured by a constructor, since release leaves that
        // array in place.
        if (flippedBuffer == null) {
            dispatch(new Object[0], -1335465081, 1335465087, (int) System.currentTimeMillis());
        }
        // The constructor's array is read as texture coordinates, paired index by index with the
        // default corners, so changing it changes how the image maps onto the quad.
        GLES20.glVertexAttribPointer(glGetAttribLocation2, 2, 5126, false, 8, flippedBuffer);
        // This RenderTarget call with the current surface comes before the clear and the draw.
        RenderTarget.dispatch(new Object[]{currentSurface}, -1923678597, 1923678600, System.identityHashCode(currentSurface));
        // GL_COLOR_BUFFER_BIT (16384) clears color, then GL_TRIANGLE_STRIP (5) with 4 vertices
        // draws the two triangles of the quad.
        GLES20.glClear(16384);
        GLES20.glDrawArrays(5, 0, 4);
        // The second RenderTarget call takes no surface and runs after the draw; the following
        // clear applies to whatever framebuffer is bound after it.
        RenderTarget.dispatch(new Object[0], -67356186, 67356186, (int) System.currentTimeMillis());
        GLES20.glClear(16384);
        // The third RenderTarget call returns an Integer that is unboxed and passed to onFrame as
        // outputTexture, together with the frame size.
        onFrame(((Integer) RenderTarget.dispatch(new Object[]{currentSurface}, -1899512702, 1899512706, System.identityHashCode(currentSurface))).intValue(), width, height);
        // Grows by one per frame until onCleanup resets it; drawTextures writes this value to its
        // first uniform.
        this.textureUnit++;
    }

    /**
     * Sum -749098976 + 749098978 = 2 selects the branch that sets this instance's textureUnit back
     * to 0.
     */
    @CallSuper
    public final void onCleanup() {
        dispatch(new Object[]{this}, -749098976, 749098978, System.identityHashCode(this));
    }

    /**
     * Called once at the end of each render, after the draw, with the int from the render target
     * and the width and height passed to render.
     */
    public abstract void onFrame(int outputTexture, int width, int height);

    /**
     * Goes straight to case 9 with the caller's buffers, skipping setupProgram's null checks, so
     * both buffers must be non-null, tightly packed x,y floats rewound to position 0.
     */
    private void drawInternal(int program, FloatBuffer vertices, FloatBuffer texCoords, int[] textures, int[][] points) {
        dispatch(new Object[]{this, program, vertices, texCoords, textures, points}, -675876917, 675876926, program);
    }

    /**
     * Builds a 6-character uniform name: chars[2] is a constant XOR key and each other character
     * is an earlier one XORed with a constant, so the whole name depends on the single key value.
     */
    private static char[] frameUniformChars(int key) {
        char[] chars = new char[6];
        chars[2] = (char) (13452 ^ key);
        chars[4] = (char) (chars[2] ^ 31);
        chars[0] = (char) (chars[4] ^ 4);
        chars[1] = (char) (chars[0] ^ 47);
        chars[3] = (char) (chars[4] ^ 12);
        chars[5] = (char) (chars[0] ^ 12);
        return chars;
    }

    /**
     * Builds the 8-character prefix for the per-texture uniform names; drawTextures appends the
     * index to it.
     */
    private static char[] textureUniformChars(int key) {
        char[] chars = new char[8];
        chars[7] = (char) (-27754 ^ key);
        chars[3] = (char) (chars[7] ^ 13);
        chars[4] = (char) (chars[3] ^ 15);
        chars[1] = (char) (chars[7] ^ 47);
        chars[5] = (char) (chars[3] ^ 15);
        chars[6] = (char) (chars[7] ^ 9);
        chars[0] = (char) (chars[5] ^ 7);
        chars[2] = (char) (chars[0] ^ 1);
        return chars;
    }

    /**
     * Builds the 9-character texture-coordinate attribute name used by render, all derived from
     * chars[2], which comes from the key.
     */
    private char[] texCoordAttribChars(int key) {
        char[] chars = new char[9];
        chars[2] = (char) (12682 ^ key);
        chars[0] = (char) (chars[2] ^ 19);
        chars[5] = (char) (chars[2] ^ 10);
        chars[4] = (char) (chars[2] ^ 38);
        chars[8] = (char) (chars[0] ^ 18);
        chars[7] = (char) (chars[0] ^ 4);
        chars[3] = (char) (chars[7] ^ 10);
        chars[6] = (char) (chars[3] ^ 23);
        chars[1] = (char) (chars[7] ^ 38);
        return chars;
    }

    /**
     * Builds the 9-character position attribute name used by render; chars[2] is a plain copy of
     * chars[7] since it is XORed with 0.
     */
    private char[] positionAttribChars(int key) {
        char[] chars = new char[9];
        chars[7] = (char) (key ^ -26803);
        chars[0] = (char) (chars[7] ^ 25);
        chars[8] = (char) (chars[7] ^ 1);
        chars[6] = (char) (chars[8] ^ 7);
        chars[4] = (char) (chars[0] ^ 31);
        chars[5] = (char) (chars[8] ^ 26);
        chars[3] = (char) (chars[5] ^ 7);
        chars[2] = (char) (chars[7] ^ 0);
        chars[1] = (char) (chars[2] ^ 63);
        return chars;
    }

    /**
     * Builds the 18-character name of the point-array uniform, seeded at chars[15]; chars[6] and
     * chars[9] both come from chars[15] ^ 12 and so are the same character.
     */
    private static char[] pointsUniformChars(int key) {
        char[] chars = new char[18];
        chars[15] = (char) (key ^ 30081);
        chars[17] = (char) (chars[15] ^ 7);
        chars[2] = (char) (chars[15] ^ 1);
        chars[8] = (char) (chars[2] ^ 58);
        chars[6] = (char) (chars[15] ^ 12);
        chars[5] = (char) (chars[2] ^ 6);
        chars[12] = (char) (chars[2] ^ 4);
        chars[13] = (char) (chars[2] ^ 29);
        chars[0] = (char) (chars[12] ^ 5);
        chars[10] = (char) (chars[5] ^ 29);
        chars[4] = (char) (chars[12] ^ 2);
        chars[7] = (char) (chars[13] ^ 25);
        chars[14] = (char) (chars[6] ^ 17);
        chars[9] = (char) (chars[15] ^ 12);
        chars[1] = (char) (chars[0] ^ 42);
        chars[16] = (char) (chars[5] ^ 1);
        chars[11] = (char) (chars[0] ^ 6);
        chars[3] = (char) (chars[8] ^ 51);
        return chars;
    }

    /**
     * Builds the 9-character texture-coordinate attribute name used by drawTextures, seeded at
     * chars[2].
     */
    private static char[] drawTexCoordChars(int key) {
        char[] chars = new char[9];
        chars[2] = (char) (key ^ 7805);
        chars[7] = (char) (chars[2] ^ 23);
        chars[8] = (char) (chars[2] ^ 1);
        chars[6] = (char) (chars[7] ^ 29);
        chars[3] = (char) (chars[6] ^ 23);
        chars[5] = (char) (chars[3] ^ 23);
        chars[1] = (char) (chars[2] ^ 49);
        chars[4] = (char) (chars[2] ^ 38);
        chars[0] = (char) (chars[8] ^ 18);
        return chars;
    }

    /**
     * Builds the 9-character position attribute name used by drawTextures; chars[4] copies
     * chars[6] through an XOR with 0.
     */
    private static char[] drawPositionChars(int key) {
        char[] chars = new char[9];
        chars[6] = (char) (-8122 ^ key);
        chars[4] = (char) (chars[6] ^ 0);
        chars[1] = (char) (chars[4] ^ 57);
        chars[2] = (char) (chars[6] ^ 6);
        chars[3] = (char) (chars[2] ^ 28);
        chars[5] = (char) (chars[1] ^ 36);
        chars[0] = (char) (chars[5] ^ 2);
        chars[7] = (char) (chars[1] ^ 63);
        chars[8] = (char) (chars[4] ^ 7);
        return chars;
    }

    /**
     * Builds the 9-character sampler uniform name used by render, seeded at chars[8] from the key.
     */
    private char[] samplerUniformChars(int key) {
        char[] chars = new char[9];
        chars[8] = (char) (29068 ^ key);
        chars[6] = (char) (chars[8] ^ 85);
        chars[5] = (char) (chars[8] ^ 94);
        chars[1] = (char) (chars[6] ^ 38);
        chars[0] = (char) (chars[5] ^ 7);
        chars[7] = (char) (chars[6] ^ 9);
        chars[3] = (char) (chars[1] ^ 34);
        chars[2] = (char) (chars[1] ^ 43);
        chars[4] = (char) (chars[6] ^ 11);
        return chars;
    }
}
