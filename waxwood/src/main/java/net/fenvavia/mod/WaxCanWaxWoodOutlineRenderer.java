/*
 * Draws a wireframe preview of a player's area selection on WorldRenderEvents.LAST, after the rest
 * of the world. renderOutline looks up the selection start and mode through WaxCanWaxWood by the
 * UUID of client.field_1724. It picks the wax or unwax colour from the config, outlines the start
 * block, and then outlines the box spanning the start and the targeted block when there is one.
 * Both outline helpers set the same render state, fill the tessellator's buffer through drawLine
 * and submit it, then restore cull and blend. The matrix stack is pushed once and popped at the
 * end, so the camera translation does not carry over into later rendering.
 */
package net.fenvavia.mod;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.UUID;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_4587;
import net.minecraft.class_757;

import org.joml.Matrix3f;
import org.joml.Matrix4f;

public class WaxCanWaxWoodOutlineRenderer {
	/**
	 * One alpha is used for every vertex; because blending is enabled, the lines come out slightly
	 * translucent.
	 */
	private static final float ALPHA = 0.9f;

	public static void register() {
		WorldRenderEvents.LAST.register(WaxCanWaxWoodOutlineRenderer::renderOutline);
	}

	private static void renderOutline(WorldRenderContext context) {
		class_310 client = class_310.method_1551();
		if (client == null || client.field_1724 == null) return;

		UUID playerId = client.field_1724.method_5667();
		class_2338 start = WaxCanWaxWood.getClientSelectionStart(playerId);
		WaxCanWaxWood.ToolMode mode = WaxCanWaxWood.getClientSelectionMode(playerId);
		// The start is the anchor and the mode picks the colour, so nothing is drawn without both.
		// Every early return happens before the push, so no pop is owed on those paths.
		if (start == null || mode == null) return;

		class_4587 matrices = context.matrixStack();
		matrices.method_22903();

		class_243 camera = context.camera().method_19326();
		// Translating by the negated camera position lets the code below pass block corners as
		// plain world coordinates.
		matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);

		float r;
		float g;
		float b;
		if (mode == WaxCanWaxWood.ToolMode.WAX) {
			// Each channel is scaled from 0 to 255 into 0.0 to 1.0, for example 128 / 255.0f is
			// about 0.502.
			r = WaxCanWaxWoodConfig.waxOutlineRed / 255.0f;
			g = WaxCanWaxWoodConfig.waxOutlineGreen / 255.0f;
			b = WaxCanWaxWoodConfig.waxOutlineBlue / 255.0f;
		} else {
			r = WaxCanWaxWoodConfig.unwaxOutlineRed / 255.0f;
			g = WaxCanWaxWoodConfig.unwaxOutlineGreen / 255.0f;
			b = WaxCanWaxWoodConfig.unwaxOutlineBlue / 255.0f;
		}

		// Draw outline at selection start
		drawBlockOutline(matrices, start, r, g, b);

		// Draw the area between selection start and the targeted block
		class_2338 cursorPos = getTargetedBlock(client);
		if (cursorPos != null) {
			// The area box contains the start block again. When the target is the start itself,
			// the area box is the same unit cube as the start outline.
			drawAreaOutline(matrices, start, cursorPos, r, g, b);
		}

		// This pop matches the single push above.
		matrices.method_22909();
	}

	private static class_2338 getTargetedBlock(class_310 client) {
		// A position is returned only when field_1765 is non-null and its type is field_1332,
		// which is when it is cast to class_3965. Otherwise the result is null and the area box is
		// skipped.
		if (client.field_1765 != null && client.field_1765.method_17783() == class_239.class_240.field_1332) {
			class_3965 blockHit = (class_3965) client.field_1765;
			return blockHit.method_17777();
		}
		return null;
	}

	private static void drawBlockOutline(class_4587 matrices, class_2338 pos, float r, float g, float b) {
		Matrix4f matrix = matrices.method_23760().method_23761();
		Matrix3f normalMatrix = matrices.method_23760().method_23762();
		class_289 tessellator = class_289.method_1348();
		class_287 bufferBuilder = tessellator.method_1349();

		// Only cull and blend are set back at the end, so the line width and shader chosen here
		// remain in effect after this method returns.
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.lineWidth(WaxCanWaxWoodConfig.outlineLineWidth);
		RenderSystem.setShader(class_757::method_34535);
		RenderSystem.disableCull();

		// This starts a fresh batch. The twelve drawLine calls add 24 vertices, two per edge, and
		// method_1350 then submits them.
		bufferBuilder.method_1328(class_293.class_5596.field_27377, class_290.field_29337);

		// The cube runs from the block's integer corner to +1 on each axis: four bottom edges,
		// four top edges and four verticals.
		double x = pos.method_10263();
		double y = pos.method_10264();
		double z = pos.method_10260();
		drawLine(bufferBuilder, matrix, normalMatrix, x, y, z, x + 1, y, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y, z, x + 1, y, z + 1, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y, z + 1, x, y, z + 1, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x, y, z + 1, x, y, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x, y + 1, z, x + 1, y + 1, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y + 1, z, x + 1, y + 1, z + 1, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y + 1, z + 1, x, y + 1, z + 1, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x, y + 1, z + 1, x, y + 1, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x, y, z, x, y + 1, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y, z, x + 1, y + 1, z, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x + 1, y, z + 1, x + 1, y + 1, z + 1, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, x, y, z + 1, x, y + 1, z + 1, r, g, b);

		tessellator.method_1350();
		RenderSystem.enableCull();
		RenderSystem.disableBlend();
	}

	private static void drawAreaOutline(class_4587 matrices, class_2338 corner1, class_2338 corner2, float r, float g, float b) {
		Matrix4f matrix = matrices.method_23760().method_23761();
		Matrix3f normalMatrix = matrices.method_23760().method_23762();
		class_289 tessellator = class_289.method_1348();
		class_287 bufferBuilder = tessellator.method_1349();

		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		RenderSystem.lineWidth(WaxCanWaxWoodConfig.outlineLineWidth);
		RenderSystem.setShader(class_757::method_34535);
		RenderSystem.disableCull();

		bufferBuilder.method_1328(class_293.class_5596.field_27377, class_290.field_29337);

		// The corners can come in either order, so each axis takes the min and the max. Adding 1
		// to the max makes the box cover the far block, for example x=5 and x=2 give minX 2 and
		// maxX 6, a box four blocks wide.
		int minX = Math.min(corner1.method_10263(), corner2.method_10263());
		int minY = Math.min(corner1.method_10264(), corner2.method_10264());
		int minZ = Math.min(corner1.method_10260(), corner2.method_10260());
		int maxX = Math.max(corner1.method_10263(), corner2.method_10263()) + 1;
		int maxY = Math.max(corner1.method_10264(), corner2.method_10264()) + 1;
		int maxZ = Math.max(corner1.method_10260(), corner2.method_10260()) + 1;

		// The edges are drawn in the same order as drawBlockOutline: bottom ring, top ring, then
		// the four verticals.
		drawLine(bufferBuilder, matrix, normalMatrix, minX, minY, minZ, maxX, minY, minZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, minY, minZ, maxX, minY, maxZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, minY, maxZ, minX, minY, maxZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, minX, minY, maxZ, minX, minY, minZ, r, g, b);

		drawLine(bufferBuilder, matrix, normalMatrix, minX, maxY, minZ, maxX, maxY, minZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, maxY, minZ, maxX, maxY, maxZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, maxY, maxZ, minX, maxY, maxZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, minX, maxY, maxZ, minX, maxY, minZ, r, g, b);

		drawLine(bufferBuilder, matrix, normalMatrix, minX, minY, minZ, minX, maxY, minZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, minY, minZ, maxX, maxY, minZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, maxX, minY, maxZ, maxX, maxY, maxZ, r, g, b);
		drawLine(bufferBuilder, matrix, normalMatrix, minX, minY, maxZ, minX, maxY, maxZ, r, g, b);

		tessellator.method_1350();
		RenderSystem.enableCull();
		RenderSystem.disableBlend();
	}

	/**
	 * Both ends share the colour, ALPHA and a normal along the line, which the lines shader takes
	 * as the line's direction. The double coordinates are
	 * narrowed to float.
	 */
	private static void drawLine(class_287 buffer, Matrix4f matrix, Matrix3f normalMatrix, double x1, double y1, double z1, double x2, double y2, double z2, float r, float g, float b) {
		// Every edge from the two callers spans at least one whole block, so length is never zero
		// and the division is defined. For example, an edge from x=2 to x=6 has length 4 and
		// normal (1, 0, 0).
		float length = (float) Math.sqrt((x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1) + (z2 - z1) * (z2 - z1));
		float nx = (float) (x2 - x1) / length;
		float ny = (float) (y2 - y1) / length;
		float nz = (float) (z2 - z1) / length;
		buffer.method_22918(matrix, (float) x1, (float) y1, (float) z1)
			.method_22915(r, g, b, ALPHA)
			.method_23763(normalMatrix, nx, ny, nz)
			.method_1344();
		buffer.method_22918(matrix, (float) x2, (float) y2, (float) z2)
			.method_22915(r, g, b, ALPHA)
			.method_23763(normalMatrix, nx, ny, nz)
			.method_1344();
	}
}
