/*
 * Lists numbered instructions and fills some of the first four lines with values given to the
 * constructor. countInstruction is set to 1 in the constructor and never changed in the shown
 * code, so binding always takes the templated branch.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradenor.dalbetro.cbse.g08.s02.R;

import java.util.ArrayList;

public class InstructionsAdapter extends RecyclerView.Adapter
{

    public ArrayList<String> instructions;
    /**
     * boardLesson is appended to the second instruction, and isBlank is the number shown after
     * "Duration : " in the third.
     */
    public int boardLesson = 0;
    public int isBlank = 0;
    public int countInstruction = 0;
    public String instruction = "";

    public InstructionsAdapter(Context context, ArrayList<String> instructions, int paramValue, int isBlank, String instruction)
    {
        this.instructions = instructions;
        this.boardLesson = paramValue;
        this.isBlank = isBlank;
        this.countInstruction = 1;
        this.instruction = instruction;
    }

    @Override
    public int getItemCount()
    {
        // Returns the list size in either case, so an empty list gives zero rows.
        return instructions.size() > 0 ? instructions.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_instructions, parent, false);

        InstructionViewHolder instructionViewHolder = new InstructionViewHolder(itemView);

        return instructionViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        InstructionViewHolder instructionViewHolder = (InstructionViewHolder) holder;

        try
        {
            if(countInstruction == 1)
            {
                instructionViewHolder.textNumber.setText((position + 1) + ".");
                // Row 0 appends instruction, row 1 appends boardLesson, row 2 becomes "Duration :
                // " + isBlank + " " + text, and row 3 gets a "1 " prefix; later rows are plain.
                // E.g. isBlank 30 with third text "X" shows "Duration : 30 X".
                if(position == 0)
                    instructionViewHolder.textValue.setText(instructions.get(position) + instruction);
                else if(position == 1)
                    instructionViewHolder.textValue.setText(instructions.get(position) + boardLesson);
                else if(position == 2)
                    instructionViewHolder.textValue.setText("Duration : " + isBlank + " " + instructions.get(position) );
                else if(position == 3)
                    instructionViewHolder.textValue.setText("1 " +instructions.get(position) );

                else
                    instructionViewHolder.textValue.setText(instructions.get(position));
            }
            else
            {
                instructionViewHolder.textNumber.setText((position + 1) + ".");
                instructionViewHolder.textValue.setText(instructions.get(position));
            }


        }
        catch(Exception e)
        {
            // Any exception while binding is printed, and the row keeps whatever text it had from
            // an earlier bind.
            e.printStackTrace();
        }

    }

    public class InstructionViewHolder extends RecyclerView.ViewHolder
    {

        public TextView textNumber, textValue;

        public InstructionViewHolder(View itemView)
        {
            super(itemView);

            textNumber = (TextView) itemView.findViewById(R.id.txt_instructionno);
            textValue = (TextView) itemView.findViewById(R.id.txt_instruction);


        }

    }


}
