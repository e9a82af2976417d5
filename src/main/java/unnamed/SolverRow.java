/*
 * Stores one sparse row of solver coefficients as a linked list laid over three parallel arrays.
 * variables holds a variable id, constants holds its coefficient, and nextIndex holds the slot of
 * the next entry; head is the first slot and -1 ends the list. add and putValue insert or update
 * entries and update each SolverVariable through addToRow and usageInRowCount, removeVariable
 * unlinks entries, and the getters walk the list in link order. Ids map back to variables through
 * cache.mIndexedVariables, so every stored id must index that array.
 */
package unnamed;

import java.util.Arrays;

public class SolverRow {

    /**
     * The row passed to addToRow and removeFromRow, so each variable can record that it belongs to
     * it.
     */
    public final ArrayRow pool;
    public final Cache cache;
    /**
     * Number of linked entries; every walk stops after size steps as well as at -1.
     */
    public int size = 0;
    /**
     * Array length, doubled on each growth: 8, 16, 32.
     */
    public int capacity = 8;
    /**
     * Only removeVariable touches this here; it clears the field when that variable is removed.
     */
    public SolverVariable constantRef = null;
    public int[] variables = new int[capacity];
    public int[] nextIndex = new int[capacity];
    public float[] constants = new float[capacity];
    /**
     * Slot of the first linked entry, or -1 when the row is empty.
     */
    public int head = -1;
    /**
     * Last slot handed out from the end of the arrays, so the next fresh slot is tail + 1. Once
     * the row is full, tail instead points at a slot freed by a removal.
     */
    public int tail = -1;
    /**
     * Set when tail reaches the end of the arrays; after that, a new entry needs a freed slot or
     * growth.
     */
    public boolean full = false;

    public SolverRow(ArrayRow row, Cache cache) {
        this.pool = row;
        this.cache = cache;
    }

    /**
     * Detaches every listed variable from the row, then resets head, tail, full and size so the
     * next insert starts at slot 0. The array contents and usageInRowCount are left as they are.
     */
    public final void clear() {
        int nextVariableIndex = head;
        for (int counter = 0; nextVariableIndex != -1 && counter < size; counter++) {
            // A null lookup is skipped, so the walk still reaches later entries.
            SolverVariable v = cache.mIndexedVariables[variables[nextVariableIndex]];
            if (v != null) {
                v.removeFromRow(pool);
            }
            nextVariableIndex = nextIndex[nextVariableIndex];
        }
        head = -1;
        tail = -1;
        full = false;
        size = 0;
    }

    /**
     * Adds value to the variable's coefficient and inserts the variable if it is absent; a zero
     * value returns at once. Example on an empty row: add(id 3, 2.0) fills slot 0. add(id 1, 5.0)
     * finds no smaller id, takes slot 1 and becomes head, giving 1 -> 3. add(id 3, -2.0) then sums
     * slot 0 to 0 and unlinks it, leaving size 1.
     */
    public final void add(SolverVariable variable, float value, boolean removeFromDefinition) {
        if (value == 0) {
            return;
        }
        if (head == -1) {
            head = 0;
            constants[head] = value;
            variables[head] = variable.id;
            nextIndex[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(pool);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variables.length) {
                full = true;
                tail = variables.length - 1;
            }
            return;
        }
        int current = head;
        int previous = -1;
        // previous ends as the last visited entry with a smaller id; a new entry is linked after
        // it, which keeps ids ascending when they already are.
        for (int counter = 0; current != -1 && counter < size; counter++) {
            if (variables[current] == variable.id) {
                constants[current] += value;
                // A sum of exactly zero drops the entry. removeFromRow runs only when
                // removeFromDefinition is set, and when the row is full, tail points at this slot
                // for reuse.
                if (constants[current] == 0) {
                    if (current == head) {
                        head = nextIndex[current];
                    } else {
                        nextIndex[previous] = nextIndex[current];
                    }
                    if (removeFromDefinition) {
                        variable.removeFromRow(pool);
                    }
                    if (full) {
                        tail = current;
                    }
                    variable.usageInRowCount--;
                    size--;
                }
                return;
            }
            if (variables[current] < variable.id) {
                previous = current;
            }
            current = nextIndex[current];
        }
        // Picks a slot: normally the one after tail. When the row is full, it takes tail's slot if
        // that slot holds -1, and otherwise goes past the end.
        int availableIndice = tail + 1;
        if (full) {
            if (variables[tail] != -1) {
                availableIndice = variables.length;
            } else {
                availableIndice = tail;
            }
        }
        // look for a freed slot before growing the arrays
        if (availableIndice >= variables.length && size < variables.length) {
            // Only slots marked -1 by removeVariable count as free; untouched slots hold 0 and are
            // reached through tail instead.
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }

        // Growth puts the entry in the first slot past the old end; for example, 8 occupied slots
        // grow to 16 and the entry goes in slot 8, where tail then lands.
        if (availableIndice >= variables.length) {
            availableIndice = variables.length;
            capacity *= 2;
            full = false;
            tail = availableIndice - 1;
            constants = Arrays.copyOf(constants, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndex = Arrays.copyOf(nextIndex, capacity);
        }
        variables[availableIndice] = variable.id;
        constants[availableIndice] = value;
        // Links the entry after previous, or makes it the new head when no listed id is smaller.
        if (previous != -1) {
            nextIndex[availableIndice] = nextIndex[previous];
            nextIndex[previous] = availableIndice;
        } else {
            nextIndex[availableIndice] = head;
            head = availableIndice;
        }
        variable.usageInRowCount++;
        variable.addToRow(pool);
        size++;
        // tail only advances while the row is not full; reaching the array end pins it to the last
        // slot and sets full.
        if (!full) {
            tail++;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }
    }

    /**
     * Sets the coefficient outright instead of adding to it, and a zero value removes the variable
     * with removeFromRow. An existing entry only has its coefficient replaced; a new one uses the
     * same slot rules as add.
     */
    public final void putValue(SolverVariable variable, float value) {
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        if (head == -1) {
            head = 0;
            constants[head] = value;
            variables[head] = variable.id;
            nextIndex[head] = -1;
            variable.usageInRowCount++;
            variable.addToRow(pool);
            size++;
            if (!full) {
                tail++;
            }
            if (tail >= variables.length) {
                full = true;
                tail = variables.length - 1;
            }
            return;
        }

        int current = head;
        int counter = 0;
        int previous = -1;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                constants[current] = value;
                return;
            }
            if (variables[current] < variable.id) {
                previous = current;
            }
            current = nextIndex[current];
            counter++;
        }

        int availableIndice = tail + 1;
        if (full) {
            if (variables[tail] != -1) {
                availableIndice = variables.length;
            } else {
                availableIndice = tail;
            }
        }
        // look for a freed slot before growing the arrays
        if (availableIndice >= variables.length && size < variables.length) {
            for (int i = 0; i < variables.length; i++) {
                if (variables[i] == -1) {
                    availableIndice = i;
                    break;
                }
            }
        }

        if (availableIndice >= variables.length) {
            availableIndice = variables.length;
            capacity *= 2;
            full = false;
            tail = availableIndice - 1;
            constants = Arrays.copyOf(constants, capacity);
            variables = Arrays.copyOf(variables, capacity);
            nextIndex = Arrays.copyOf(nextIndex, capacity);
        }
        variables[availableIndice] = variable.id;
        constants[availableIndice] = value;
        if (previous != -1) {
            nextIndex[availableIndice] = nextIndex[previous];
            nextIndex[previous] = availableIndice;
        } else {
            nextIndex[availableIndice] = head;
            head = availableIndice;
        }
        variable.usageInRowCount++;
        variable.addToRow(pool);
        size++;
        if (!full) {
            tail++;
        }
        // Unlike add, this also marks the row full once size reaches the array length.
        if (size >= variables.length) {
            full = true;
        }
        if (tail >= variables.length) {
            full = true;
            tail = variables.length - 1;
        }
    }

    /**
     * usageInRowCount lives on the variable, so increments from every row that holds it add up;
     * the result is true only for a count of 0 or 1.
     */
    public final boolean isSimple(SolverVariable v) {
        return v.usageInRowCount <= 1;
    }

    /**
     * Unlinks the variable and returns its coefficient, or 0 when it is not listed. The freed slot
     * is marked -1 for reuse, and when the row is full, tail points to it. constantRef is cleared
     * first, even on an empty row.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        if (constantRef == variable) {
            constantRef = null;
        }
        if (head == -1) {
            return 0;
        }
        int prevIndex = -1;
        int counter = 0;
        int current = head;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                if (current == head) {
                    head = nextIndex[current];
                } else {
                    nextIndex[prevIndex] = nextIndex[current];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(pool);
                }
                variable.usageInRowCount--;
                size--;
                variables[current] = -1;
                if (full) {
                    tail = current;
                }
                return constants[current];
            }
            prevIndex = current;
            current = nextIndex[current];
            counter++;
        }
        return 0;
    }

    /**
     * Returns 0 for an absent variable; since add and putValue never keep a zero coefficient, 0
     * means the variable is not listed.
     */
    public final float getVariableValue(SolverVariable variable) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (variables[current] == variable.id) {
                return constants[current];
            }
            current = nextIndex[current];
            counter++;
        }
        return 0;
    }

    /**
     * index counts positions along the list, not array slots; an index out of range gives null,
     * and each call walks from head.
     */
    public final SolverVariable getVariable(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return cache.mIndexedVariables[variables[current]];
            }
            current = nextIndex[current];
            counter++;
        }
        return null;
    }

    /**
     * Returns the SLACK or ERROR variable with the most negative coefficient, skipping ids flagged
     * in avoid (which may be null) and the exclude variable. Only a strictly smaller value
     * replaces the current best, so ties keep the earlier entry; with no negative candidate, the
     * result is null.
     */
    public SolverVariable pickPivotCandidate(boolean[] avoid, SolverVariable exclude) {
        int currentIndex = head;
        int counter = 0;
        SolverVariable pivotCandidate = null;
        float min = 0;
        while (currentIndex != -1 && counter < size) {
            if (constants[currentIndex] < 0) {
                SolverVariable variable = cache.mIndexedVariables[variables[currentIndex]];
                if (avoid == null || !avoid[variable.id]) {
                    if (variable != exclude) {
                        if (variable.mType == SolverVariable.Type.SLACK
                                || variable.mType == SolverVariable.Type.ERROR) {
                            float value = constants[currentIndex];
                            if (value < min) {
                                min = value;
                                pivotCandidate = variable;
                            }
                        }
                    }
                }
            }
            currentIndex = nextIndex[currentIndex];
            counter++;
        }
        return pivotCandidate;
    }

    /**
     * Uses the same position rule as getVariable, and an index out of range gives 0.
     */
    public final float getValueAt(int index) {
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            if (counter == index) {
                return constants[current];
            }
            current = nextIndex[current];
            counter++;
        }
        return 0;
    }

    /**
     * Lists the entries in link order, each as an arrow, its coefficient and its variable.
     */
    @Override
    public String toString() {
        String s = "";
        int current = head;
        int counter = 0;
        while (current != -1 && counter < size) {
            s += " -> ";
            s += constants[current] + " : ";
            s += cache.mIndexedVariables[variables[current]];
            current = nextIndex[current];
            counter++;
        }
        return s;
    }

}
