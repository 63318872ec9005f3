/*
 * Checks the ISO-2022-JP and ISO-2022-CN state-machine models built from this package's tables
 * against the library's own models. After spot checks on the escape and shift-out bytes, it
 * compares every byte's class and every state transition.
 */
package app.table;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.mozilla.universalchardet.prober.statemachine.ISO2022CNSMModel;
import org.mozilla.universalchardet.prober.statemachine.ISO2022JPSMModel;
import org.mozilla.universalchardet.prober.statemachine.PkgInt;
import org.mozilla.universalchardet.prober.statemachine.SMModel;

public class Iso2022ModelTest {

    /**
     * Packs the rows at 4 bits per entry, the same packing constants the library's models use.
     */
    private static PkgInt packed(int[] rows) {
        return new PkgInt(PkgInt.INDEX_SHIFT_4BITS, PkgInt.SHIFT_MASK_4BITS, PkgInt.BIT_SHIFT_4BITS, PkgInt.UNIT_MASK_4BITS, rows);
    }

    /**
     * All 256 byte values are compared for their class, then every transition from each state
     * below states on each class below classes.
     */
    private static void assertSameModel(SMModel expected, SMModel model, int classes, int states) {
        for (int b = 0; b < 256; b++) {
            assertEquals(expected.getClass((byte) b), model.getClass((byte) b));
        }
        for (int state = 0; state < states; state++) {
            for (int cls = 0; cls < classes; cls++) {
                assertEquals(expected.getNextState(cls, state), model.getNextState(cls, state));
            }
        }
    }

    @Test
    public void modelsGiveClassAndNextState() {
        SMModel jp = new Iso2022JpModel(packed(Iso2022JpModel.CLASS_TABLE), 10, packed(Iso2022JpModel.STATE_TABLE), Iso2022JpModel.CHAR_LEN_TABLE, "ISO-2022-JP");
        SMModel cn = new Iso2022CnModel(packed(Iso2022CnModel.CLASS_TABLE), 9, packed(Iso2022CnModel.STATE_TABLE), Iso2022CnModel.CHAR_LEN_TABLE, "ISO-2022-CN");
        // ESC is class 1 and leads from the start state to state 3; SO is class 2 in JP only.
        assertEquals(1, jp.getClass((byte) 0x1b));
        assertEquals(2, jp.getClass((byte) 0x0e));
        assertEquals(0, cn.getClass((byte) 0x0e));
        assertEquals(3, jp.getNextState(1, SMModel.START));
        assertEquals(3, cn.getNextState(cn.getClass((byte) 0x1b), SMModel.START));
        // The JP model has 10 byte classes and the CN model 9, both with 7 states.
        assertSameModel(new ISO2022JPSMModel(), jp, 10, 7);
        assertSameModel(new ISO2022CNSMModel(), cn, 9, 7);
    }
}
