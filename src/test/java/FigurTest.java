/*
 * Draws 500 random pieces and checks that each is a single colour, that exactly seven colours
 * appear, all of them SPILL_ ones, and that each colour always comes with one shape that differs
 * from the other colours' shapes.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;

class FigurTest implements FargeInterface {
	@Test
	void sjuFormerHverISinEgenSpillfarge() {
		Set<Object> spillfarger = Set.of(SPILL_RØD, SPILL_ORANGE, SPILL_GUL, SPILL_GRØNN, SPILL_BLÅ, SPILL_INDIGO, SPILL_FIOLETT);
		Map<Object, Set<String>> former = new IdentityHashMap<>();
		// 500 draws make missing any of the seven shapes very unlikely.
		for (int i = 0; i < 500; i++) {
			Rute [] r = new Figur().getRuter();
			String form = "";
			for (Rute rute : r) {
				assertSame(r[0].getFarge(), rute.getFarge());
				form += rute.getX() + "," + rute.getY() + " ";
			}
			former.computeIfAbsent(r[0].getFarge(), f -> new HashSet<>()).add(form);
		}
		assertEquals(7, former.size());
		for (Object farge : former.keySet()) {
			assertTrue(spillfarger.stream().anyMatch(f -> f == farge));
			assertEquals(1, former.get(farge).size());
		}
		assertEquals(7, new HashSet<>(former.values()).size());
	}
}
